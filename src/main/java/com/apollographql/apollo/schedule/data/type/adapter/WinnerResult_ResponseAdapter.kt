/*
 * Reads and writes WinnerResult values as bare JSON strings, turning them into entries through
 * WinnerResult.safeValueOf and back into JSON through each entry's rawValue.
 */
package com.apollographql.apollo.schedule.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.schedule.data.type.WinnerResult

object WinnerResult_ResponseAdapter : Adapter<WinnerResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WinnerResult {
    // If the reader returns a null string, the non-null assertion throws. An unrecognised string
    // such as "PENALTIES" becomes UNKNOWN__.
    val rawValue = reader.nextString()!!

    return WinnerResult.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WinnerResult
  ) {
    // Writes rawValue, so an UNKNOWN__ entry is written as the string "UNKNOWN__".
    writer.value(value.rawValue)
  }
}
