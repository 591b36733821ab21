/*
 * Reads and writes MatchMoment values as bare JSON strings, turning them into entries through
 * MatchMoment.safeValueOf and back into JSON through each entry's rawValue.
 */
package com.apollographql.apollo.schedule.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.schedule.data.type.MatchMoment

object MatchMoment_ResponseAdapter : Adapter<MatchMoment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchMoment {
    // If the reader returns a null string, the non-null assertion throws.
    val rawValue = reader.nextString()!!

    return MatchMoment.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchMoment
  ) {
    // Only the raw value string is written, with no surrounding object.
    writer.value(value.rawValue)
  }
}
