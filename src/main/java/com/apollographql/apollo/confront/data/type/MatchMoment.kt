package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.EnumType

/**
 * safeValueOf compares rawValue exactly, so "now" yields UNKNOWN__ rather than throwing.
 */
enum class MatchMoment(
  val rawValue: String,
) {
  PAST("PAST"),
  NOW("NOW"),
  FUTURE("FUTURE"),
  /**
   * An enum value that wasn't known when the GraphQL operation was compiled. Most of the time it means your GraphQL
   * schema has changed since you last compiled your GraphQL operations. Make sure you have the latest version
   * of your GraphQL schema before reporting an issue here.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<MatchMoment> = knownEntries.toTypedArray()

    /**
     * Lists only PAST, NOW and FUTURE; UNKNOWN__ is excluded and the list is rebuilt on each read.
     */
    val knownEntries: List<MatchMoment>
      get() = listOf(
          PAST,
          NOW,
          FUTURE,
      )

    /**
     * Raw values here must stay in step with knownEntries.
     */
    val type: EnumType = EnumType("MatchMoment", listOf(
        MatchMoment.PAST.rawValue,
        MatchMoment.NOW.rawValue,
        MatchMoment.FUTURE.rawValue
    ))

    /**
     * Get the [MatchMoment] entry whose raw value is [rawValue], or [UNKNOWN__] if there is none.
     */
    fun safeValueOf(rawValue: String): MatchMoment = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
