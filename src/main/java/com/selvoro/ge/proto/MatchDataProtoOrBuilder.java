package com.selvoro.ge.proto;

/**
 * Read-only view shared by the message and its Builder, so code taking this type can read a
 * finished message or one still being built. The string getters never return null, because fields
 * start as empty strings and the setters reject null. getMoment returns UNRECOGNIZED for a number
 * with no enum constant, while getMomentValue keeps the raw number. getScoreboard returns the
 * default instance when no scoreboard is set, so only hasScoreboard tells an absent scoreboard
 * from an empty one.
 */
public interface MatchDataProtoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * Championship name
   * </pre>
   *
   * <code>string championshipName = 1;</code>
   */
  java.lang.String getChampionshipName();
  /**
   * <pre>
   * Championship name
   * </pre>
   *
   * <code>string championshipName = 1;</code>
   */
  com.google.protobuf.ByteString
      getChampionshipNameBytes();

  /**
   * <pre>
   * Match date
   * </pre>
   *
   * <code>string date = 2;</code>
   */
  java.lang.String getDate();
  /**
   * <pre>
   * Match date
   * </pre>
   *
   * <code>string date = 2;</code>
   */
  com.google.protobuf.ByteString
      getDateBytes();

  /**
   * <pre>
   * Match time
   * </pre>
   *
   * <code>string time = 3;</code>
   */
  java.lang.String getTime();
  /**
   * <pre>
   * Match time
   * </pre>
   *
   * <code>string time = 3;</code>
   */
  com.google.protobuf.ByteString
      getTimeBytes();

  /**
   * <pre>
   * Match moment
   * </pre>
   *
   * <code>MatchMomentProto moment = 4;</code>
   */
  int getMomentValue();
  /**
   * <pre>
   * Match moment
   * </pre>
   *
   * <code>MatchMomentProto moment = 4;</code>
   */
  MatchMomentProto getMoment();

  /**
   * <pre>
   * Match url
   * </pre>
   *
   * <code>string url = 5;</code>
   */
  java.lang.String getUrl();
  /**
   * <pre>
   * Match url
   * </pre>
   *
   * <code>string url = 5;</code>
   */
  com.google.protobuf.ByteString
      getUrlBytes();

  /**
   * <pre>
   * Home team
   * </pre>
   *
   * <code>string homeTeamName = 6;</code>
   */
  java.lang.String getHomeTeamName();
  /**
   * <pre>
   * Home team
   * </pre>
   *
   * <code>string homeTeamName = 6;</code>
   */
  com.google.protobuf.ByteString
      getHomeTeamNameBytes();

  /**
   * <pre>
   * Home team logo url
   * </pre>
   *
   * <code>string homeTeamShieldUrl = 7;</code>
   */
  java.lang.String getHomeTeamShieldUrl();
  /**
   * <pre>
   * Home team logo url
   * </pre>
   *
   * <code>string homeTeamShieldUrl = 7;</code>
   */
  com.google.protobuf.ByteString
      getHomeTeamShieldUrlBytes();

  /**
   * <pre>
   * Away team
   * </pre>
   *
   * <code>string awayTeamName = 8;</code>
   */
  java.lang.String getAwayTeamName();
  /**
   * <pre>
   * Away team
   * </pre>
   *
   * <code>string awayTeamName = 8;</code>
   */
  com.google.protobuf.ByteString
      getAwayTeamNameBytes();

  /**
   * <pre>
   * Away team logo url
   * </pre>
   *
   * <code>string awayTeamShieldUrl = 9;</code>
   */
  java.lang.String getAwayTeamShieldUrl();
  /**
   * <pre>
   * Away team logo url
   * </pre>
   *
   * <code>string awayTeamShieldUrl = 9;</code>
   */
  com.google.protobuf.ByteString
      getAwayTeamShieldUrlBytes();

  /**
   * <pre>
   * Scoreboard value
   * </pre>
   *
   * <code>ScoreboardProto scoreboard = 10;</code>
   */
  boolean hasScoreboard();
  /**
   * <pre>
   * Scoreboard value
   * </pre>
   *
   * <code>ScoreboardProto scoreboard = 10;</code>
   */
  com.selvoro.ge.proto.ScoreboardProto getScoreboard();
}
