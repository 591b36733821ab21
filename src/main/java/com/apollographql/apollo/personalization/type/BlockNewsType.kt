/*
 * Maps the schema's BlockNewsType enum to Kotlin, with UNKNOWN__ as a fallback for values it does
 * not recognize.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.EnumType

public enum class BlockNewsType(
  public val rawValue: String,
) {
  EDITORIAL("EDITORIAL"),
  TEAM("TEAM"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      "BlockNewsType",
      listOf(
        "EDITORIAL",
        "TEAM"
      )
    )

    public val knownEntries: List<BlockNewsType>
      get() = listOf(
        EDITORIAL,
        TEAM
      )

    public fun knownValues(): Array<BlockNewsType> = knownEntries.toTypedArray()

    /**
     * The lookup searches all entries, including UNKNOWN__, so an unrecognized string such as
     * "VIDEO" falls through to UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): BlockNewsType = entries.find { entry ->
        entry.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
