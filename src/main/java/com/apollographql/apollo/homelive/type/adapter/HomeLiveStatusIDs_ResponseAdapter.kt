/*
 * Converts HomeLiveStatusIDs values to and from JSON strings. Reading resolves the next string
 * token through safeValueOf, and writing emits rawValue, keeping the serialized form as that raw
 * string.
 */
package com.apollographql.apollo.homelive.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.homelive.type.HomeLiveStatusIDs

object HomeLiveStatusIDs_ResponseAdapter : Adapter<HomeLiveStatusIDs> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeLiveStatusIDs {
    // If nextString returns null, the !! throws NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return HomeLiveStatusIDs.safeValueOf(rawValue)

  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeLiveStatusIDs,
  ) {
    writer.value(value.rawValue)

  }
}
