package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.EnumType

/**
 * UNKNOWN__ catches any raw value not listed here, and it is left out of knownEntries and the
 * EnumType value list.
 */
enum class TabType(val rawValue: String) {
  LINK("LINK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<TabType> = knownEntries.toTypedArray()

    val type: EnumType = EnumType(
      "TabType",
      listOf(
        "LINK"
      )
    )

    /**
     * Returns the entry whose raw value is [rawValue], or [UNKNOWN__] if there is none.
     */
    fun safeValueOf(rawValue: String): TabType {
      return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }

    val knownEntries: List<TabType>
      get() = listOf(LINK)
  }
}
