/*
 * Converts the MatchMoment enum to and from its JSON string form for Apollo. Reading takes the
 * next JSON string and passes it to safeValueOf. Writing emits the enum's rawValue.
 */
package com.apollographql.apollo.widgets.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.widgets.type.MatchMoment

@StabilityInferred(parameters = 1)
object MatchMoment_ResponseAdapter : Adapter<MatchMoment> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchMoment {
      // A null string fails here with a NullPointerException and never reaches safeValueOf.
      val rawValue = reader.nextString()!!
      return MatchMoment.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchMoment) {
    writer.value(value.rawValue)
  }
}
