/*
 * Converts Tenant values to and from a single JSON string: reading passes the string to
 * Tenant.safeValueOf, and writing emits the value's rawValue.
 */
package com.apollographql.apollo.navigation.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.navigation.type.Tenant

@StabilityInferred(parameters = 1)
object Tenant_ResponseAdapter : Adapter<Tenant> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tenant {
    // The !! turns a JSON null into a NullPointerException, so a null tenant field fails here
    // instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return Tenant.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Tenant,
  ) {
    // Writes rawValue as a plain JSON string, the same form fromJson reads.
    writer.value(value.rawValue)
  }
}
