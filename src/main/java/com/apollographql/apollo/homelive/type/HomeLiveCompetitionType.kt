package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.EnumType

import markers.GeneratedSerializerMarker

enum class HomeLiveCompetitionType(val rawValue: String) {
  OLYMPIC("OLYMPIC"), 
  PARALYMPIC("PARALYMPIC"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list omits UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("HomeLiveCompetitionType", listOf("OLYMPIC", "PARALYMPIC"))

    val knownEntries: List<HomeLiveCompetitionType>
      get() = listOf(HomeLiveCompetitionType.OLYMPIC, HomeLiveCompetitionType.PARALYMPIC)

    @GeneratedSerializerMarker
    fun knownValues(): Array<HomeLiveCompetitionType> = knownEntries.toTypedArray()

    /**
     * Any unlisted raw value maps to UNKNOWN__ instead of throwing. The match is case-sensitive.
     */
    fun safeValueOf(rawValue: String): HomeLiveCompetitionType = entries.firstOrNull { it.rawValue == rawValue } ?: HomeLiveCompetitionType.UNKNOWN__
  }
}
