/*
 * Enum of the F and M abbreviations, each holding its raw string, with a lookup that never throws.
 */
package com.apollographql.editorialfeedcomplete.data.type

import com.apollographql.apollo.api.EnumType

enum class GenderAbbreviation(
  /**
   * The raw string value of this enum
   */
  val rawValue: String
) {
  /**
   * Female
   */
  F("F"),
  /**
   * Male
   */
  M("M"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "GenderAbbreviation",
      values = listOf("F", "M")
    )

    /**
     * Matches rawValue exactly and is case-sensitive, so "f" or "X" yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): GenderAbbreviation = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
