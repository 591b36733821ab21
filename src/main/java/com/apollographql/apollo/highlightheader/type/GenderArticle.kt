/*
 * Maps the GraphQL enum GenderArticle to Kotlin, with UNKNOWN__ absorbing any raw value other than
 * A or O.
 */
package com.apollographql.apollo.highlightheader.type

import com.apollographql.apollo.api.EnumType

public enum class GenderArticle(
  public val rawValue: String,
) {
  A(rawValue = "A"),
  O(rawValue = "O"),
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(name = "GenderArticle", listOf("A", "O"))

    public val knownEntries: List<GenderArticle>
      get() = listOf(A, O)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<GenderArticle> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive, so "a" falls back to UNKNOWN__. The schema's value
     * list and knownEntries both leave UNKNOWN__ out.
     */
    public fun safeValueOf(rawValue: String): GenderArticle = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
