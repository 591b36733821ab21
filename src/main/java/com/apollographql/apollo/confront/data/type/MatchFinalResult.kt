package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.EnumType

/**
 * safeValueOf compares rawValue exactly, so "victory" yields UNKNOWN__ rather than throwing.
 */
enum class MatchFinalResult(
  val rawValue: String,
) {
  VICTORY("VICTORY"),
  DEFEAT("DEFEAT"),
  DRAW("DRAW"),
  /**
   * An enum value that wasn't known when the GraphQL operation was compiled. Most of the time it means your GraphQL
   * schema has changed since you last compiled your GraphQL operations. Make sure you have the latest version
   * of your GraphQL schema before reporting an issue here.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<MatchFinalResult> = knownEntries.toTypedArray()

    /**
     * Excludes UNKNOWN__, so only VICTORY, DEFEAT and DRAW are listed; a new list is built on each
     * access.
     */
    val knownEntries: List<MatchFinalResult>
      get() = listOf(
          VICTORY,
          DEFEAT,
          DRAW,
      )

    /**
     * Must list the same raw values as knownEntries; UNKNOWN__ is left out here as well.
     */
    val type: EnumType = EnumType("MatchFinalResult", listOf(
        MatchFinalResult.VICTORY.rawValue,
        MatchFinalResult.DEFEAT.rawValue,
        MatchFinalResult.DRAW.rawValue
    ))

    /**
     * Get the [MatchFinalResult] entry whose raw value is [rawValue], or [UNKNOWN__] if there is none.
     */
    fun safeValueOf(rawValue: String): MatchFinalResult =
      entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
