/*
 * Maps the TransferKind enum and falls back to UNKNOWN__ for raw values it does not list.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.EnumType

public enum class TransferKind(`value`: String) {
  LOAN("LOAN"),
  BUY("BUY"),
  COSTLESS("COSTLESS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public val rawValue: String = `value`

  public companion object {
    /**
     * Lists only the three schema values; UNKNOWN__ is not among them.
     */
    public val type: EnumType = EnumType("TransferKind", listOf("LOAN", "BUY","COSTLESS"))

    public val knownEntries: List<TransferKind>
      get() = entries.filterNot { it == UNKNOWN__ }

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<TransferKind> = knownEntries.toTypedArray()

    /**
     * Matches rawValue case-sensitively: safeValueOf("BUY") gives BUY, while safeValueOf("buy")
     * gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): TransferKind = entries.firstOrNull {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
