/*
 * Maps play-type strings to enum constants and describes the enum to the Apollo runtime. The
 * companion's `type` lists thirteen values, and `safeValueOf` decodes a raw string without
 * throwing.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.EnumType

enum class PlayTypeID(
  val rawValue: String,
) {
  NORMAL("NORMAL"),
  IMPORTANT("IMPORTANT"),
  GOAL("GOAL"),
  POINT("POINT"),
  CARD("CARD"),
  SUBSTITUTION("SUBSTITUTION"),
  PENALTY("PENALTY"),
  DEFAULT("DEFAULT"),
  POSTGAME("POSTGAME"),
  POSTGAME_HIGHLIGHT("POSTGAME_HIGHLIGHT"),
  TWITTER("TWITTER"),
  SUMMARY_AUTOMATIC("SUMMARY_AUTOMATIC"),
  AI_EXTERNAL_PARTNER("AI_EXTERNAL_PARTNER"),
  /**
   * This is the fallback constant. It is left out of the `type` value list and out of
   * `knownEntries`.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType =
        EnumType("PlayTypeID", listOf("NORMAL", "IMPORTANT", "GOAL", "POINT", "CARD", "SUBSTITUTION", "PENALTY", "DEFAULT", "POSTGAME", "POSTGAME_HIGHLIGHT", "TWITTER", "SUMMARY_AUTOMATIC", "AI_EXTERNAL_PARTNER"))

    // Every entry except UNKNOWN__
    val knownEntries: List<PlayTypeID>
      get() = listOf(NORMAL, IMPORTANT, GOAL, POINT, CARD, SUBSTITUTION, PENALTY, DEFAULT, POSTGAME, POSTGAME_HIGHLIGHT, TWITTER, SUMMARY_AUTOMATIC, AI_EXTERNAL_PARTNER)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<PlayTypeID> = knownEntries.toTypedArray()

    /**
     * Scans `entries` for an exact, case-sensitive `rawValue` match. For example, "GOAL" gives
     * GOAL, while "goal" or "" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PlayTypeID =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
