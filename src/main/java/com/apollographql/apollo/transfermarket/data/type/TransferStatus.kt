/*
 * Maps the TransferStatus schema enum to Kotlin constants, each carrying its wire string as
 * rawValue. Parsing goes through safeValueOf, which turns any unmatched string into UNKNOWN__
 * instead of throwing, so values this client does not list still read without error.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.EnumType

public enum class TransferStatus(
  public val rawValue: String,
) {
  RUMOR("RUMOR"),
  NEGOTIATING("NEGOTIATING"),
  FLOPPED("FLOPPED"),
  GOING("GOING"),
  DEAL_DONE("DEAL_DONE"),
  CONFIRMED("CONFIRMED"),
  FIRED("FIRED"),
  RESIGNED("RESIGNED"),
  PENDING_SIGNATURE("PENDING_SIGNATURE"),
  INTERESTED("INTERESTED"),
  RETURNING("RETURNING"),
  /**
   * Fallback for raw values that are not known to this client
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Builds a new list on every access and leaves out UNKNOWN__, so callers see only the values
     * the schema declares.
     */
    public val knownEntries: List<TransferStatus>
      get() = listOf(
        RUMOR,
        NEGOTIATING,
        FLOPPED,
        GOING,
        DEAL_DONE,
        CONFIRMED,
        FIRED,
        RESIGNED,
        PENDING_SIGNATURE,
        INTERESTED,
        RETURNING,
      )

    public val type: EnumType = EnumType("TransferStatus", listOf(
        "RUMOR",
          "NEGOTIATING",
          "FLOPPED",
          "GOING",
          "DEAL_DONE",
          "CONFIRMED",
          "FIRED",
          "RESIGNED",
          "PENDING_SIGNATURE",
          "INTERESTED",
          "RETURNING",
        ))

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<TransferStatus> = knownEntries.toTypedArray()

    /**
     * Scans entries in order, UNKNOWN__ included; for example "GOING" gives GOING, while "TRADED"
     * matches nothing and gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): TransferStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
