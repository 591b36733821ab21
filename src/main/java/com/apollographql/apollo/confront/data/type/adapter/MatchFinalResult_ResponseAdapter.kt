/*
 * Serializes MatchFinalResult as a bare JSON string. fromJson parses one string token, and toJson
 * writes the value's rawValue back out.
 */
package com.apollographql.apollo.confront.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.confront.data.type.MatchFinalResult

object MatchFinalResult_ResponseAdapter : Adapter<MatchFinalResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchFinalResult {
    // The !! makes a null string throw before it can reach safeValueOf.
    val rawValue = reader.nextString()!!
    return MatchFinalResult.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchFinalResult
  ) {
    // Output is a plain string, which matches the single token that fromJson reads.
    writer.value(value.rawValue)
  }
}
