/*
 * Writes the live confront events query's variables as name and value pairs into a JSON object the
 * caller has already begun; here the only pair is url, written through the non-null string
 * adapter.
 */
package com.apollographql.apollo.confront.data.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.confront.data.LiveConfrontEventsQuery

@StabilityInferred(parameters = 1)
object LiveConfrontEventsQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, `value`: LiveConfrontEventsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("url")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
