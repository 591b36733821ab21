/*
 * Converts the TabType enum to and from its JSON string form, reading through TabType.safeValueOf
 * and writing the value's rawValue.
 */
package com.apollographql.apollo.editorialtabs.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.editorialtabs.type.TabType

@StabilityInferred(parameters = 1)
public object TabType_ResponseAdapter : Adapter<TabType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TabType {
    // The !! makes a null token throw here rather than reach safeValueOf.
    val rawValue = reader.nextString()!!
    return TabType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TabType
  ) {
    writer.value(value.rawValue)
  }
}
