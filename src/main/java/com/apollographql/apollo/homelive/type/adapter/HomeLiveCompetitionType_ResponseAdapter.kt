/*
 * Converts HomeLiveCompetitionType values to and from JSON strings. Reading takes the next string
 * token and resolves it through safeValueOf, and writing emits the value's rawValue, so the two
 * directions meet at that raw string.
 */
package com.apollographql.apollo.homelive.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.homelive.type.HomeLiveCompetitionType

object HomeLiveCompetitionType_ResponseAdapter : Adapter<HomeLiveCompetitionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeLiveCompetitionType {
    // The !! throws NullPointerException if nextString returns null, so a null token never reaches
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return HomeLiveCompetitionType.safeValueOf(rawValue)

  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeLiveCompetitionType,
  ) {
    writer.value(value.rawValue)

  }
}
