package com.selvoro.ge.proto;

/** Message kept inside the widget's TeamDataProto data store. */
public final class ScoreboardProto extends com.google.protobuf.GeneratedMessageLite<
    ScoreboardProto, ScoreboardProto.Builder> {
  private ScoreboardProto() {
  }
  private int home_;

  public int getHome() {
    return home_;
  }

  private void setHome(int value) {
    home_ = value;
  }

  private int away_;

  public int getAway() {
    return away_;
  }

  private void setAway(int value) {
    away_ = value;
  }

  private int penaltyHome_;

  public int getPenaltyHome() {
    return penaltyHome_;
  }

  private void setPenaltyHome(int value) {
    penaltyHome_ = value;
  }

  private int penaltyAway_;

  public int getPenaltyAway() {
    return penaltyAway_;
  }

  private void setPenaltyAway(int value) {
    penaltyAway_ = value;
  }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ScoreboardProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<ScoreboardProto, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public int getHome() {
      return instance.getHome();
    }

    public Builder setHome(int value) {
      copyOnWrite();
      instance.setHome(value);
      return this;
    }

    public int getAway() {
      return instance.getAway();
    }

    public Builder setAway(int value) {
      copyOnWrite();
      instance.setAway(value);
      return this;
    }

    public int getPenaltyHome() {
      return instance.getPenaltyHome();
    }

    public Builder setPenaltyHome(int value) {
      copyOnWrite();
      instance.setPenaltyHome(value);
      return this;
    }

    public int getPenaltyAway() {
      return instance.getPenaltyAway();
    }

    public Builder setPenaltyAway(int value) {
      copyOnWrite();
      instance.setPenaltyAway(value);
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
        return new ScoreboardProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {"home_", "away_", "penaltyHome_", "penaltyAway_",};
        java.lang.String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ScoreboardProto> parser = PARSER;
        if (parser == null) {
          synchronized (ScoreboardProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<ScoreboardProto>(DEFAULT_INSTANCE);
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

  private static final ScoreboardProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ScoreboardProto();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ScoreboardProto.class, DEFAULT_INSTANCE);
  }

  public static ScoreboardProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ScoreboardProto> PARSER;

  public static com.google.protobuf.Parser<ScoreboardProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
