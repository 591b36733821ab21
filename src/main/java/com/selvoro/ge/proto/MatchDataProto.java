package com.selvoro.ge.proto;

public final class MatchDataProto extends com.google.protobuf.GeneratedMessageLite<
    MatchDataProto, MatchDataProto.Builder> implements
    MatchDataProtoOrBuilder {
  private MatchDataProto() {
    championshipName_ = "";
    date_ = "";
    time_ = "";
    url_ = "";
    homeTeamName_ = "";
    homeTeamShieldUrl_ = "";
    awayTeamName_ = "";
    awayTeamShieldUrl_ = "";
  }
  public static final int CHAMPIONSHIPNAME_FIELD_NUMBER = 1;
  private java.lang.String championshipName_;
  /**
   * <pre>
   * Championship name
   * </pre>
   *
   * <code>string championshipName = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getChampionshipName() {
    return championshipName_;
  }
  /**
   * <pre>
   * Championship name
   * </pre>
   *
   * <code>string championshipName = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getChampionshipNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(championshipName_);
  }
  /**
   * <pre>
   * Championship name
   * </pre>
   *
   * <code>string championshipName = 1;</code>
   */
  private void setChampionshipName(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    championshipName_ = value;
  }
  /**
   * <pre>
   * Championship name
   * </pre>
   *
   * <code>string championshipName = 1;</code>
   */
  private void clearChampionshipName() {

    championshipName_ = getDefaultInstance().getChampionshipName();
  }
  /**
   * <pre>
   * Championship name
   * </pre>
   *
   * <code>string championshipName = 1;</code>
   */
  private void setChampionshipNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    championshipName_ = value.toStringUtf8();
  }

  public static final int DATE_FIELD_NUMBER = 2;
  private java.lang.String date_;
  /**
   * <pre>
   * Match date
   * </pre>
   *
   * <code>string date = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getDate() {
    return date_;
  }
  /**
   * <pre>
   * Match date
   * </pre>
   *
   * <code>string date = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(date_);
  }
  /**
   * <pre>
   * Match date
   * </pre>
   *
   * <code>string date = 2;</code>
   */
  private void setDate(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    date_ = value;
  }
  /**
   * <pre>
   * Match date
   * </pre>
   *
   * <code>string date = 2;</code>
   */
  private void clearDate() {

    date_ = getDefaultInstance().getDate();
  }
  /**
   * <pre>
   * Match date
   * </pre>
   *
   * <code>string date = 2;</code>
   */
  private void setDateBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    date_ = value.toStringUtf8();
  }

  public static final int TIME_FIELD_NUMBER = 3;
  private java.lang.String time_;
  /**
   * <pre>
   * Match time
   * </pre>
   *
   * <code>string time = 3;</code>
   */
  @java.lang.Override
  public java.lang.String getTime() {
    return time_;
  }
  /**
   * <pre>
   * Match time
   * </pre>
   *
   * <code>string time = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTimeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(time_);
  }
  /**
   * <pre>
   * Match time
   * </pre>
   *
   * <code>string time = 3;</code>
   */
  private void setTime(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    time_ = value;
  }
  /**
   * <pre>
   * Match time
   * </pre>
   *
   * <code>string time = 3;</code>
   */
  private void clearTime() {

    time_ = getDefaultInstance().getTime();
  }
  /**
   * <pre>
   * Match time
   * </pre>
   *
   * <code>string time = 3;</code>
   */
  private void setTimeBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    time_ = value.toStringUtf8();
  }

  public static final int MOMENT_FIELD_NUMBER = 4;
  private int moment_;
  /**
   * <pre>
   * Match moment
   * </pre>
   *
   * <code>MatchMomentProto moment = 4;</code>
   */
  @java.lang.Override
  public int getMomentValue() {
    return moment_;
  }
  /**
   * <pre>
   * Match moment
   * </pre>
   *
   * <code>MatchMomentProto moment = 4;</code>
   */
  @java.lang.Override
  public MatchMomentProto getMoment() {
    MatchMomentProto result = MatchMomentProto.forNumber(moment_);
    return result == null ? MatchMomentProto.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Match moment
   * </pre>
   *
   * <code>MatchMomentProto moment = 4;</code>
   */
  private void setMomentValue(int value) {
      moment_ = value;
  }
  /**
   * <pre>
   * Match moment
   * </pre>
   *
   * <code>MatchMomentProto moment = 4;</code>
   */
  private void setMoment(MatchMomentProto value) {
    moment_ = value.getNumber();
  }
  /**
   * <pre>
   * Match moment
   * </pre>
   *
   * <code>MatchMomentProto moment = 4;</code>
   */
  private void clearMoment() {
    moment_ = 0;
  }

  public static final int URL_FIELD_NUMBER = 5;
  private java.lang.String url_;
  /**
   * <pre>
   * Match url
   * </pre>
   *
   * <code>string url = 5;</code>
   */
  @java.lang.Override
  public java.lang.String getUrl() {
    return url_;
  }
  /**
   * <pre>
   * Match url
   * </pre>
   *
   * <code>string url = 5;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(url_);
  }
  /**
   * <pre>
   * Match url
   * </pre>
   *
   * <code>string url = 5;</code>
   */
  private void setUrl(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    url_ = value;
  }
  /**
   * <pre>
   * Match url
   * </pre>
   *
   * <code>string url = 5;</code>
   */
  private void clearUrl() {

    url_ = getDefaultInstance().getUrl();
  }
  /**
   * <pre>
   * Match url
   * </pre>
   *
   * <code>string url = 5;</code>
   */
  private void setUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();
  }

  public static final int HOMETEAMNAME_FIELD_NUMBER = 6;
  private java.lang.String homeTeamName_;
  /**
   * <pre>
   * Home team
   * </pre>
   *
   * <code>string homeTeamName = 6;</code>
   */
  @java.lang.Override
  public java.lang.String getHomeTeamName() {
    return homeTeamName_;
  }
  /**
   * <pre>
   * Home team
   * </pre>
   *
   * <code>string homeTeamName = 6;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getHomeTeamNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(homeTeamName_);
  }
  /**
   * <pre>
   * Home team
   * </pre>
   *
   * <code>string homeTeamName = 6;</code>
   */
  private void setHomeTeamName(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    homeTeamName_ = value;
  }
  /**
   * <pre>
   * Home team
   * </pre>
   *
   * <code>string homeTeamName = 6;</code>
   */
  private void clearHomeTeamName() {

    homeTeamName_ = getDefaultInstance().getHomeTeamName();
  }
  /**
   * <pre>
   * Home team
   * </pre>
   *
   * <code>string homeTeamName = 6;</code>
   */
  private void setHomeTeamNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    homeTeamName_ = value.toStringUtf8();
  }

  public static final int HOMETEAMSHIELDURL_FIELD_NUMBER = 7;
  private java.lang.String homeTeamShieldUrl_;
  /**
   * <pre>
   * Home team logo url
   * </pre>
   *
   * <code>string homeTeamShieldUrl = 7;</code>
   */
  @java.lang.Override
  public java.lang.String getHomeTeamShieldUrl() {
    return homeTeamShieldUrl_;
  }
  /**
   * <pre>
   * Home team logo url
   * </pre>
   *
   * <code>string homeTeamShieldUrl = 7;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getHomeTeamShieldUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(homeTeamShieldUrl_);
  }
  /**
   * <pre>
   * Home team logo url
   * </pre>
   *
   * <code>string homeTeamShieldUrl = 7;</code>
   */
  private void setHomeTeamShieldUrl(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    homeTeamShieldUrl_ = value;
  }
  /**
   * <pre>
   * Home team logo url
   * </pre>
   *
   * <code>string homeTeamShieldUrl = 7;</code>
   */
  private void clearHomeTeamShieldUrl() {

    homeTeamShieldUrl_ = getDefaultInstance().getHomeTeamShieldUrl();
  }
  /**
   * <pre>
   * Home team logo url
   * </pre>
   *
   * <code>string homeTeamShieldUrl = 7;</code>
   */
  private void setHomeTeamShieldUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    homeTeamShieldUrl_ = value.toStringUtf8();
  }

  public static final int AWAYTEAMNAME_FIELD_NUMBER = 8;
  private java.lang.String awayTeamName_;
  /**
   * <pre>
   * Away team
   * </pre>
   *
   * <code>string awayTeamName = 8;</code>
   */
  @java.lang.Override
  public java.lang.String getAwayTeamName() {
    return awayTeamName_;
  }
  /**
   * <pre>
   * Away team
   * </pre>
   *
   * <code>string awayTeamName = 8;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAwayTeamNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(awayTeamName_);
  }
  /**
   * <pre>
   * Away team
   * </pre>
   *
   * <code>string awayTeamName = 8;</code>
   */
  private void setAwayTeamName(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    awayTeamName_ = value;
  }
  /**
   * <pre>
   * Away team
   * </pre>
   *
   * <code>string awayTeamName = 8;</code>
   */
  private void clearAwayTeamName() {

    awayTeamName_ = getDefaultInstance().getAwayTeamName();
  }
  /**
   * <pre>
   * Away team
   * </pre>
   *
   * <code>string awayTeamName = 8;</code>
   */
  private void setAwayTeamNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    awayTeamName_ = value.toStringUtf8();
  }

  public static final int AWAYTEAMSHIELDURL_FIELD_NUMBER = 9;
  private java.lang.String awayTeamShieldUrl_;
  /**
   * <pre>
   * Away team logo url
   * </pre>
   *
   * <code>string awayTeamShieldUrl = 9;</code>
   */
  @java.lang.Override
  public java.lang.String getAwayTeamShieldUrl() {
    return awayTeamShieldUrl_;
  }
  /**
   * <pre>
   * Away team logo url
   * </pre>
   *
   * <code>string awayTeamShieldUrl = 9;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getAwayTeamShieldUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(awayTeamShieldUrl_);
  }
  /**
   * <pre>
   * Away team logo url
   * </pre>
   *
   * <code>string awayTeamShieldUrl = 9;</code>
   */
  private void setAwayTeamShieldUrl(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }

    awayTeamShieldUrl_ = value;
  }
  /**
   * <pre>
   * Away team logo url
   * </pre>
   *
   * <code>string awayTeamShieldUrl = 9;</code>
   */
  private void clearAwayTeamShieldUrl() {

    awayTeamShieldUrl_ = getDefaultInstance().getAwayTeamShieldUrl();
  }
  /**
   * <pre>
   * Away team logo url
   * </pre>
   *
   * <code>string awayTeamShieldUrl = 9;</code>
   */
  private void setAwayTeamShieldUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    awayTeamShieldUrl_ = value.toStringUtf8();
  }

  public static final int SCOREBOARD_FIELD_NUMBER = 10;
  private com.selvoro.ge.proto.ScoreboardProto scoreboard_;
  /**
   * <pre>
   * Scoreboard value
   * </pre>
   *
   * <code>ScoreboardProto scoreboard = 10;</code>
   */
  @java.lang.Override
  public boolean hasScoreboard() {
    return scoreboard_ != null;
  }
  /**
   * <pre>
   * Scoreboard value
   * </pre>
   *
   * <code>ScoreboardProto scoreboard = 10;</code>
   */
  @java.lang.Override
  public com.selvoro.ge.proto.ScoreboardProto getScoreboard() {
    return scoreboard_ == null ? com.selvoro.ge.proto.ScoreboardProto.getDefaultInstance() : scoreboard_;
  }
  /**
   * <pre>
   * Scoreboard value
   * </pre>
   *
   * <code>ScoreboardProto scoreboard = 10;</code>
   */
  private void setScoreboard(com.selvoro.ge.proto.ScoreboardProto value) {
    value.getClass();
  scoreboard_ = value;
    
    }
  /**
   * <pre>
   * Scoreboard value
   * </pre>
   *
   * <code>ScoreboardProto scoreboard = 10;</code>
   */
  @java.lang.SuppressWarnings({"ReferenceEquality"})
  private void mergeScoreboard(com.selvoro.ge.proto.ScoreboardProto value) {
    value.getClass();
  if (scoreboard_ != null &&
        scoreboard_ != com.selvoro.ge.proto.ScoreboardProto.getDefaultInstance()) {
      scoreboard_ =
          com.selvoro.ge.proto.ScoreboardProto.newBuilder(scoreboard_).mergeFrom(value).buildPartial();
    } else {
      scoreboard_ = value;
    }
    
  }
  /**
   * <pre>
   * Scoreboard value
   * </pre>
   *
   * <code>ScoreboardProto scoreboard = 10;</code>
   */
  private void clearScoreboard() {  scoreboard_ = null;
    
  }

  public static com.selvoro.ge.proto.MatchDataProto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.selvoro.ge.proto.MatchDataProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.selvoro.ge.proto.MatchDataProto prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.selvoro.ge.proto.MatchDataProto, Builder> implements
      com.selvoro.ge.proto.MatchDataProtoOrBuilder {
    // Construct using com.selvoro.ge.proto.MatchDataProto.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Championship name
     * </pre>
     *
     * <code>string championshipName = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getChampionshipName() {
      return instance.getChampionshipName();
    }
    /**
     * <pre>
     * Championship name
     * </pre>
     *
     * <code>string championshipName = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChampionshipNameBytes() {
      return instance.getChampionshipNameBytes();
    }
    /**
     * <pre>
     * Championship name
     * </pre>
     *
     * <code>string championshipName = 1;</code>
     */
    public Builder setChampionshipName(
        java.lang.String value) {
      copyOnWrite();
      instance.setChampionshipName(value);
      return this;
    }
    /**
     * <pre>
     * Championship name
     * </pre>
     *
     * <code>string championshipName = 1;</code>
     */
    public Builder clearChampionshipName() {
      copyOnWrite();
      instance.clearChampionshipName();
      return this;
    }
    /**
     * <pre>
     * Championship name
     * </pre>
     *
     * <code>string championshipName = 1;</code>
     */
    public Builder setChampionshipNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setChampionshipNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Match date
     * </pre>
     *
     * <code>string date = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getDate() {
      return instance.getDate();
    }
    /**
     * <pre>
     * Match date
     * </pre>
     *
     * <code>string date = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDateBytes() {
      return instance.getDateBytes();
    }
    /**
     * <pre>
     * Match date
     * </pre>
     *
     * <code>string date = 2;</code>
     */
    public Builder setDate(
        java.lang.String value) {
      copyOnWrite();
      instance.setDate(value);
      return this;
    }
    /**
     * <pre>
     * Match date
     * </pre>
     *
     * <code>string date = 2;</code>
     */
    public Builder clearDate() {
      copyOnWrite();
      instance.clearDate();
      return this;
    }
    /**
     * <pre>
     * Match date
     * </pre>
     *
     * <code>string date = 2;</code>
     */
    public Builder setDateBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDateBytes(value);
      return this;
    }

    /**
     * <pre>
     * Match time
     * </pre>
     *
     * <code>string time = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getTime() {
      return instance.getTime();
    }
    /**
     * <pre>
     * Match time
     * </pre>
     *
     * <code>string time = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTimeBytes() {
      return instance.getTimeBytes();
    }
    /**
     * <pre>
     * Match time
     * </pre>
     *
     * <code>string time = 3;</code>
     */
    public Builder setTime(
        java.lang.String value) {
      copyOnWrite();
      instance.setTime(value);
      return this;
    }
    /**
     * <pre>
     * Match time
     * </pre>
     *
     * <code>string time = 3;</code>
     */
    public Builder clearTime() {
      copyOnWrite();
      instance.clearTime();
      return this;
    }
    /**
     * <pre>
     * Match time
     * </pre>
     *
     * <code>string time = 3;</code>
     */
    public Builder setTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTimeBytes(value);
      return this;
    }

    /**
     * <pre>
     * Match moment
     * </pre>
     *
     * <code>MatchMomentProto moment = 4;</code>
     */
    @java.lang.Override
    public int getMomentValue() {
      return instance.getMomentValue();
    }
    /**
     * <pre>
     * Match moment
     * </pre>
     *
     * <code>MatchMomentProto moment = 4;</code>
     */
    public Builder setMomentValue(int value) {
      copyOnWrite();
      instance.setMomentValue(value);
      return this;
    }
    /**
     * <pre>
     * Match moment
     * </pre>
     *
     * <code>MatchMomentProto moment = 4;</code>
     */
    @java.lang.Override
    public MatchMomentProto getMoment() {
      return instance.getMoment();
    }
    /**
     * <pre>
     * Match moment
     * </pre>
     *
     * <code>MatchMomentProto moment = 4;</code>
     */
    public Builder setMoment(MatchMomentProto value) {
      copyOnWrite();
      instance.setMoment(value);
      return this;
    }
    /**
     * <pre>
     * Match moment
     * </pre>
     *
     * <code>MatchMomentProto moment = 4;</code>
     */
    public Builder clearMoment() {
      copyOnWrite();
      instance.clearMoment();
      return this;
    }

    /**
     * <pre>
     * Match url
     * </pre>
     *
     * <code>string url = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return instance.getUrl();
    }
    /**
     * <pre>
     * Match url
     * </pre>
     *
     * <code>string url = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <pre>
     * Match url
     * </pre>
     *
     * <code>string url = 5;</code>
     */
    public Builder setUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <pre>
     * Match url
     * </pre>
     *
     * <code>string url = 5;</code>
     */
    public Builder clearUrl() {
      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <pre>
     * Match url
     * </pre>
     *
     * <code>string url = 5;</code>
     */
    public Builder setUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * Home team
     * </pre>
     *
     * <code>string homeTeamName = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getHomeTeamName() {
      return instance.getHomeTeamName();
    }
    /**
     * <pre>
     * Home team
     * </pre>
     *
     * <code>string homeTeamName = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHomeTeamNameBytes() {
      return instance.getHomeTeamNameBytes();
    }
    /**
     * <pre>
     * Home team
     * </pre>
     *
     * <code>string homeTeamName = 6;</code>
     */
    public Builder setHomeTeamName(
        java.lang.String value) {
      copyOnWrite();
      instance.setHomeTeamName(value);
      return this;
    }
    /**
     * <pre>
     * Home team
     * </pre>
     *
     * <code>string homeTeamName = 6;</code>
     */
    public Builder clearHomeTeamName() {
      copyOnWrite();
      instance.clearHomeTeamName();
      return this;
    }
    /**
     * <pre>
     * Home team
     * </pre>
     *
     * <code>string homeTeamName = 6;</code>
     */
    public Builder setHomeTeamNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHomeTeamNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Home team logo url
     * </pre>
     *
     * <code>string homeTeamShieldUrl = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getHomeTeamShieldUrl() {
      return instance.getHomeTeamShieldUrl();
    }
    /**
     * <pre>
     * Home team logo url
     * </pre>
     *
     * <code>string homeTeamShieldUrl = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getHomeTeamShieldUrlBytes() {
      return instance.getHomeTeamShieldUrlBytes();
    }
    /**
     * <pre>
     * Home team logo url
     * </pre>
     *
     * <code>string homeTeamShieldUrl = 7;</code>
     */
    public Builder setHomeTeamShieldUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setHomeTeamShieldUrl(value);
      return this;
    }
    /**
     * <pre>
     * Home team logo url
     * </pre>
     *
     * <code>string homeTeamShieldUrl = 7;</code>
     */
    public Builder clearHomeTeamShieldUrl() {
      copyOnWrite();
      instance.clearHomeTeamShieldUrl();
      return this;
    }
    /**
     * <pre>
     * Home team logo url
     * </pre>
     *
     * <code>string homeTeamShieldUrl = 7;</code>
     */
    public Builder setHomeTeamShieldUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setHomeTeamShieldUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * Away team
     * </pre>
     *
     * <code>string awayTeamName = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getAwayTeamName() {
      return instance.getAwayTeamName();
    }
    /**
     * <pre>
     * Away team
     * </pre>
     *
     * <code>string awayTeamName = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAwayTeamNameBytes() {
      return instance.getAwayTeamNameBytes();
    }
    /**
     * <pre>
     * Away team
     * </pre>
     *
     * <code>string awayTeamName = 8;</code>
     */
    public Builder setAwayTeamName(
        java.lang.String value) {
      copyOnWrite();
      instance.setAwayTeamName(value);
      return this;
    }
    /**
     * <pre>
     * Away team
     * </pre>
     *
     * <code>string awayTeamName = 8;</code>
     */
    public Builder clearAwayTeamName() {
      copyOnWrite();
      instance.clearAwayTeamName();
      return this;
    }
    /**
     * <pre>
     * Away team
     * </pre>
     *
     * <code>string awayTeamName = 8;</code>
     */
    public Builder setAwayTeamNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAwayTeamNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Away team logo url
     * </pre>
     *
     * <code>string awayTeamShieldUrl = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getAwayTeamShieldUrl() {
      return instance.getAwayTeamShieldUrl();
    }
    /**
     * <pre>
     * Away team logo url
     * </pre>
     *
     * <code>string awayTeamShieldUrl = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAwayTeamShieldUrlBytes() {
      return instance.getAwayTeamShieldUrlBytes();
    }
    /**
     * <pre>
     * Away team logo url
     * </pre>
     *
     * <code>string awayTeamShieldUrl = 9;</code>
     */
    public Builder setAwayTeamShieldUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setAwayTeamShieldUrl(value);
      return this;
    }
    /**
     * <pre>
     * Away team logo url
     * </pre>
     *
     * <code>string awayTeamShieldUrl = 9;</code>
     */
    public Builder clearAwayTeamShieldUrl() {
      copyOnWrite();
      instance.clearAwayTeamShieldUrl();
      return this;
    }
    /**
     * <pre>
     * Away team logo url
     * </pre>
     *
     * <code>string awayTeamShieldUrl = 9;</code>
     */
    public Builder setAwayTeamShieldUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAwayTeamShieldUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * Scoreboard value
     * </pre>
     *
     * <code>ScoreboardProto scoreboard = 10;</code>
     */
    @java.lang.Override
    public boolean hasScoreboard() {
      return instance.hasScoreboard();
    }
    /**
     * <pre>
     * Scoreboard value
     * </pre>
     *
     * <code>ScoreboardProto scoreboard = 10;</code>
     */
    @java.lang.Override
    public com.selvoro.ge.proto.ScoreboardProto getScoreboard() {
      return instance.getScoreboard();
    }
    /**
     * <pre>
     * Scoreboard value
     * </pre>
     *
     * <code>ScoreboardProto scoreboard = 10;</code>
     */
    public Builder setScoreboard(com.selvoro.ge.proto.ScoreboardProto value) {
      copyOnWrite();
      instance.setScoreboard(value);
      return this;
      }
    /**
     * <pre>
     * Scoreboard value
     * </pre>
     *
     * <code>ScoreboardProto scoreboard = 10;</code>
     */
    public Builder setScoreboard(
        com.selvoro.ge.proto.ScoreboardProto.Builder builderForValue) {
      copyOnWrite();
      instance.setScoreboard(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * Scoreboard value
     * </pre>
     *
     * <code>ScoreboardProto scoreboard = 10;</code>
     */
    public Builder mergeScoreboard(com.selvoro.ge.proto.ScoreboardProto value) {
      copyOnWrite();
      instance.mergeScoreboard(value);
      return this;
      }
    /**
     * <pre>
     * Scoreboard value
     * </pre>
     *
     * <code>ScoreboardProto scoreboard = 10;</code>
     */
    public Builder clearScoreboard() {  copyOnWrite();
      instance.clearScoreboard();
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
        return new com.selvoro.ge.proto.MatchDataProto();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "championshipName_",
            "date_",
            "time_",
            "moment_",
            "url_",
            "homeTeamName_",
            "homeTeamShieldUrl_",
            "awayTeamName_",
            "awayTeamShieldUrl_",
            "scoreboard_",
          };
          java.lang.String info =
              "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
              "\u0004\f\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.selvoro.ge.proto.MatchDataProto> parser = PARSER;
        if (parser == null) {
          synchronized (com.selvoro.ge.proto.MatchDataProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.selvoro.ge.proto.MatchDataProto>(
                      DEFAULT_INSTANCE);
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


  private static final com.selvoro.ge.proto.MatchDataProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MatchDataProto();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      MatchDataProto.class, DEFAULT_INSTANCE);
  }

  public static com.selvoro.ge.proto.MatchDataProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.selvoro.ge.proto.MatchDataProto> PARSER;

  public static com.google.protobuf.Parser<com.selvoro.ge.proto.MatchDataProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
