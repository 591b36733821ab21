/*
 * Maps the GraphQL enum MatchMoment to Kotlin, with UNKNOWN__ absorbing any raw value other than
 * PAST, NOW or FUTURE.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.EnumType

public enum class MatchMoment(
  public val rawValue: String,
) {
  PAST(rawValue = "PAST"),
  NOW(rawValue = "NOW"),
  FUTURE(rawValue = "FUTURE"),
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(name = "MatchMoment", listOf("PAST", "NOW", "FUTURE"))

    public val knownEntries: List<MatchMoment>
      get() = listOf(PAST, NOW, FUTURE)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<MatchMoment> = knownEntries.toTypedArray()

    /**
     * Compares against every entry's rawValue, so "NOW" yields NOW while an unlisted value such as
     * "LATER" yields UNKNOWN__. UNKNOWN__ is left out of both knownEntries and the EnumType value
     * list.
     */
    public fun safeValueOf(rawValue: String): MatchMoment = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
