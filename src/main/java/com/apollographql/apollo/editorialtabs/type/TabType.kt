package com.apollographql.apollo.editorialtabs.type

import com.apollographql.apollo.api.EnumType
import markers.GeneratedSerializerMarker

/**
 * UNKNOWN__ catches any raw value not listed here, and it is left out of knownEntries and the
 * EnumType value list.
 */
enum class TabType(val rawValue: String) {
  LINK("LINK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    @GeneratedSerializerMarker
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
