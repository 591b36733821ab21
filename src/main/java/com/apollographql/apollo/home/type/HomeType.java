/*
 * Maps raw string values to home type constants, falling back to $UNKNOWN for anything that does
 * not match.
 */
package com.apollographql.apollo.home.type;

public enum HomeType {
  GE("GE"),
  OLYMPICS("OLYMPICS"),
  PARALYMPICS("PARALYMPICS"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  HomeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so "ge" or a null input both return $UNKNOWN.
   */
  public static HomeType safeValueOf(String rawValue) {
    for (HomeType enumValue : HomeType.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
