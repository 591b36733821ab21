/*
 * Reads and writes MatchMoment as one JSON string, using rawValue as the text in both directions.
 */
package com.apollographql.apollo.confront.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.confront.data.type.MatchMoment

object MatchMoment_ResponseAdapter : Adapter<MatchMoment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchMoment
      {
    // nextString is consumed first, and a null result throws at !! before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return MatchMoment.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchMoment
  ) {
    // Writing rawValue keeps the output readable by fromJson.
    writer.value(value.rawValue)
  }
}
