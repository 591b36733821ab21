/*
 * Models the WinnerResult schema enum. Raw response strings map to entries through safeValueOf,
 * while the schema type and the known-entry list leave out the UNKNOWN__ fallback.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.EnumType

enum class WinnerResult(val rawValue: String) {
  FIRST_ATHLETE("FIRST_ATHLETE"),
  SECOND_ATHLETE("SECOND_ATHLETE"),
  FIRST_TEAM("FIRST_TEAM"),
  SECOND_TEAM("SECOND_TEAM"),
  DRAW("DRAW"),
  DOUBLE_DISQUALIFICATION("DOUBLE_DISQUALIFICATION"),
  DOUBLE_QUALIFICATION("DOUBLE_QUALIFICATION"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    // Falls back to UNKNOWN__ when no entry carries the given raw value
    fun safeValueOf(rawValue: String): WinnerResult {
      // Every entry is scanned, UNKNOWN__ included, so the raw string "UNKNOWN__" also resolves to
      // it.
      for (enum in entries) {
        if (enum.rawValue == rawValue) return enum
      }
      return UNKNOWN__
    }

    val type: EnumType = EnumType("WinnerResult", listOf("FIRST_ATHLETE", "SECOND_ATHLETE", "FIRST_TEAM", "SECOND_TEAM", "DRAW", "DOUBLE_DISQUALIFICATION", "DOUBLE_QUALIFICATION"))

    /**
     * A new list is built on each read, and it holds seven entries.
     */
    val knownEntries: List<WinnerResult>
      get() = listOf(FIRST_ATHLETE, SECOND_ATHLETE, FIRST_TEAM, SECOND_TEAM, DRAW, DOUBLE_DISQUALIFICATION, DOUBLE_QUALIFICATION)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<WinnerResult> = knownEntries.toTypedArray()
  }
}
