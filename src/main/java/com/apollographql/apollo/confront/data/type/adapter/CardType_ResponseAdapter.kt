/*
 * Converts CardType values to and from their JSON string form. fromJson reads a string and looks
 * it up with safeValueOf, and toJson writes rawValue back.
 */
package com.apollographql.apollo.confront.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.confront.data.type.CardType

object CardType_ResponseAdapter : Adapter<CardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardType {
        // The !! turns a null string result into a NullPointerException before the lookup.
        val rawValue = reader.nextString()!!
    return CardType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CardType
  ) {
    // Writes rawValue so that fromJson can read the same value back.
    writer.value(value.rawValue)
  }
}
