/*
 * Enum of the PAST, NOW and FUTURE values with their raw strings, plus UNKNOWN__ as the fallback
 * for unrecognized input.
 */
package com.apollographql.editorialfeedcomplete.data.type

import com.apollographql.apollo.api.EnumType

enum class MatchMoment(
  /**
   * The raw string value of this enum
   */
  val rawValue: String
) {
  PAST("PAST"),
  NOW("NOW"),
  FUTURE("FUTURE"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "MatchMoment",
      values = listOf("PAST", "NOW", "FUTURE")
    )

    /**
     * Scans entries in order, so lowercase "now" maps to UNKNOWN__, not NOW.
     */
    public fun safeValueOf(rawValue: String): MatchMoment = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
