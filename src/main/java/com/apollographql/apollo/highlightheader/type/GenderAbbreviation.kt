/*
 * Maps the GraphQL enum GenderAbbreviation to Kotlin, with UNKNOWN__ absorbing any raw value other
 * than F or M.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.EnumType

public enum class GenderAbbreviation(
  public val rawValue: String,
) {
  F(rawValue = "F"),
  M(rawValue = "M"),
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(name = "GenderAbbreviation", listOf("F", "M"))

    public val knownEntries: List<GenderAbbreviation>
      get() = listOf(F, M)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<GenderAbbreviation> = knownEntries.toTypedArray()

    /**
     * Scans every entry, UNKNOWN__ included, so "X" yields UNKNOWN__ and so does the string
     * "UNKNOWN__". Unlike knownEntries and the EnumType list, entries includes UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): GenderAbbreviation = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
