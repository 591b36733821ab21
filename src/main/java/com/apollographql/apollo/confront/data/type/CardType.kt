/*
 * Maps CardType strings from the server to Kotlin entries, with UNKNOWN__ catching any value other
 * than YELLOW or RED.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.EnumType

public enum class CardType(
  public val rawValue: String,
) {
  YELLOW("YELLOW"),
  RED("RED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema enum lists only YELLOW and RED, and UNKNOWN__ is left out of it.
     */
    public val type: EnumType = EnumType("CardType", listOf("YELLOW", "RED"))

    public val knownEntries: List<CardType>
      get() = listOf(YELLOW, RED)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<CardType> = knownEntries.toTypedArray()

    /**
     * Does a case-sensitive search over all entries by rawValue. For example, "GREEN" or "red"
     * match nothing and return UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): CardType = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
