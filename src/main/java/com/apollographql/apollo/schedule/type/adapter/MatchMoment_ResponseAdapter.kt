/*
 * Converts MatchMoment values to and from plain JSON strings: reading maps the string through
 * safeValueOf, and writing emits rawValue.
 */
package com.apollographql.apollo.schedule.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.schedule.type.MatchMoment

object MatchMoment_ResponseAdapter : Adapter<MatchMoment> {
  /**
   * The !! throws when nextString returns null, so a null value fails here rather than reaching
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchMoment = MatchMoment.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchMoment,
  ) {
    writer.value(value.rawValue)
  }
}
