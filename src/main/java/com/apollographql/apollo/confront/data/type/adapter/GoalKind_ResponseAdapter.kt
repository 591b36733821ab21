/*
 * Maps GoalKind values between the string in a JSON response and Kotlin. Reading and writing both
 * go through rawValue, so a written value can be read back.
 */
package com.apollographql.apollo.confront.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.confront.data.type.GoalKind

object GoalKind_ResponseAdapter : Adapter<GoalKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoalKind {
        // If nextString gives a null, the !! throws a NullPointerException here.
        val rawValue = reader.nextString()!!
    return GoalKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GoalKind
  ) {
    // Emits the same raw string that safeValueOf takes when reading.
    writer.value(value.rawValue)
  }
}
