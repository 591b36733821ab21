/*
 * Models the HomeLiveCompetitionType enum. `UNKNOWN__` is kept out of both the schema `type` and
 * `knownEntries`, so it serves only as a fallback.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.EnumType


enum class HomeLiveCompetitionType(val rawValue: String) {
  OLYMPIC("OLYMPIC"), 
  PARALYMPIC("PARALYMPIC"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("HomeLiveCompetitionType", listOf("OLYMPIC", "PARALYMPIC"))

    val knownEntries: List<HomeLiveCompetitionType>
      get() = listOf(HomeLiveCompetitionType.OLYMPIC, HomeLiveCompetitionType.PARALYMPIC)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<HomeLiveCompetitionType> = knownEntries.toTypedArray()

    /**
     * The match is exact and case-sensitive. "OLYMPIC" gives OLYMPIC, while "olympic" or an empty
     * string gives `UNKNOWN__`.
     */
    fun safeValueOf(rawValue: String): HomeLiveCompetitionType = entries.firstOrNull { it.rawValue == rawValue } ?: HomeLiveCompetitionType.UNKNOWN__
  }
}
