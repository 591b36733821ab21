/*
 * Enum of the A and O values with their raw strings, where UNKNOWN__ catches any string outside
 * them.
 */
package com.apollographql.editorialfeedcomplete.data.type

import com.apollographql.apollo.api.EnumType

enum class GenderArticle(
  /**
   * The raw string value of this enum
   */
  val rawValue: String
) {
  A("A"),
  O("O"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Lists only A and O, so UNKNOWN__ is not a declared value.
     */
    public val type: EnumType = EnumType(
      name = "GenderArticle",
      values = listOf("A", "O")
    )

    public fun safeValueOf(rawValue: String): GenderArticle = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
