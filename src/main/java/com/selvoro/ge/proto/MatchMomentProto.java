package com.selvoro.ge.proto;

/**
 * Moment of a match as stored in the widget's proto data store (open proto3 enum).
 */
public enum MatchMomentProto implements com.google.protobuf.Internal.EnumLite {
  FUTURE(1),
  NOW(2),
  PAST(3),
  UNRECOGNIZED(-1),
  ;

  private final int value;

  MatchMomentProto(int value) {
    this.value = value;
  }

  @java.lang.Override
  public final int getNumber() {
    return value;
  }

  /** Returns the constant for a stored number, or null for an unknown one. */
  public static MatchMomentProto forNumber(int value) {
    switch (value) {
      case 1: return FUTURE;
      case 2: return NOW;
      case 3: return PAST;
      default: return null;
    }
  }
}
