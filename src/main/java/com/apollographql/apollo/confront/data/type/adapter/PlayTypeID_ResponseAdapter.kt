/*
 * Converts PlayTypeID to and from a single JSON string token, and hands the name lookup to
 * safeValueOf.
 */
package com.apollographql.apollo.confront.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.confront.data.type.PlayTypeID

object PlayTypeID_ResponseAdapter : Adapter<PlayTypeID> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayTypeID {
        // The string token is read once, and !! raises a NullPointerException if it came back
        // null.
        val rawValue = reader.nextString()!!
    return PlayTypeID.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayTypeID
  ) {
    // Only rawValue is written, so reading the value back goes through safeValueOf again.
    writer.value(value.rawValue)
  }
}
