/*
 * Maps the BlockNewsType enum to and from its JSON string form. fromJson reads one string token
 * and resolves it through safeValueOf, while toJson writes the value's rawValue.
 */
package com.apollographql.apollo.personalization.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.personalization.type.BlockNewsType

@StabilityInferred(parameters = 1)
object BlockNewsType_ResponseAdapter : Adapter<BlockNewsType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockNewsType {
    // The !! operator throws a NullPointerException when the token read is a JSON null, so a null
    // value never reaches safeValueOf.
    return BlockNewsType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BlockNewsType,
  ) {
    writer.value(value.rawValue)
  }
}
