package com.selvoro.ge.proto;

/** Message kept inside the widget's TeamDataProto data store. */
public final class LocalDateTimeProto extends com.google.protobuf.GeneratedMessageLite<
    LocalDateTimeProto, LocalDateTimeProto.Builder> {
  private LocalDateTimeProto() {
  }
  private long epochSecond_;

  public long getEpochSecond() {
    return epochSecond_;
  }

  private void setEpochSecond(long value) {
    epochSecond_ = value;
  }

  private int nano_;

  public int getNano() {
    return nano_;
  }

  private void setNano(int value) {
    nano_ = value;
  }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(LocalDateTimeProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<LocalDateTimeProto, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public long getEpochSecond() {
      return instance.getEpochSecond();
    }

    public Builder setEpochSecond(long value) {
      copyOnWrite();
      instance.setEpochSecond(value);
      return this;
    }

    public int getNano() {
      return instance.getNano();
    }

    public Builder setNano(int value) {
      copyOnWrite();
      instance.setNano(value);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LocalDateTimeProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {"epochSecond_", "nano_",};
        java.lang.String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<LocalDateTimeProto> parser = PARSER;
        if (parser == null) {
          synchronized (LocalDateTimeProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<LocalDateTimeProto>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final LocalDateTimeProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LocalDateTimeProto();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      LocalDateTimeProto.class, DEFAULT_INSTANCE);
  }

  public static LocalDateTimeProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<LocalDateTimeProto> PARSER;

  public static com.google.protobuf.Parser<LocalDateTimeProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
