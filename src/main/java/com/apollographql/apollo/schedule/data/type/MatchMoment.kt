/*
 * Enumerates the moments a match can be in and turns raw strings into values, with UNKNOWN__ as
 * the fallback for any string it does not recognise.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.EnumType

public enum class MatchMoment(public
    val rawValue: String) {
  PAST("PAST"),
  NOW("NOW"),
  FUTURE("FUTURE"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema descriptor lists only PAST, NOW and FUTURE, and UNKNOWN__ is left out of it.
     */
    public val type: EnumType = EnumType("MatchMoment", listOf("PAST", "NOW", "FUTURE"))

    // Every value except UNKNOWN__
    public val knownEntries: List<MatchMoment>
      get() = listOf(
        PAST,
        NOW,
        FUTURE)

    public fun knownValues(): Array<MatchMoment> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly and is case-sensitive. "NOW" gives NOW, but "now" or any other
     * unlisted value gives UNKNOWN__ and does not throw.
     */
    public fun safeValueOf(rawValue: String): MatchMoment = MatchMoment.entries.firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__
  }
}
