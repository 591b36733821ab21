/*
 * Models the HomeLiveStatusIDs enum with three known statuses. `UNKNOWN__` is left out of the
 * schema `type` and `knownEntries` and is returned only as a fallback.
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.EnumType


enum class HomeLiveStatusIDs(val rawValue: String) {
  AO_VIVO("AO_VIVO"), 
  AO_VIVO_SEM_VIDEO("AO_VIVO_SEM_VIDEO"), 
  ENCERRADO("ENCERRADO"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("HomeLiveStatusIDs", listOf("AO_VIVO", "AO_VIVO_SEM_VIDEO", "ENCERRADO"))

    val knownEntries: List<HomeLiveStatusIDs>
      get() = listOf(HomeLiveStatusIDs.AO_VIVO, HomeLiveStatusIDs.AO_VIVO_SEM_VIDEO, HomeLiveStatusIDs.ENCERRADO)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<HomeLiveStatusIDs> = knownEntries.toTypedArray()

    /**
     * The comparison is exact, so "ENCERRADO" maps to ENCERRADO. Any other spelling or any new
     * server value maps to `UNKNOWN__` instead of throwing.
     */
    fun safeValueOf(rawValue: String): HomeLiveStatusIDs = entries.firstOrNull { it.rawValue == rawValue } ?: HomeLiveStatusIDs.UNKNOWN__
  }
}
