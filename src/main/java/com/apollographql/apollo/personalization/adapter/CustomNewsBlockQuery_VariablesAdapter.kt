/*
 * Writes a CustomNewsBlockQuery's variables as JSON name/value pairs into an object the caller
 * must already have opened, since nothing here begins or ends one.
 */
package com.apollographql.apollo.personalization.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.personalization.CustomNewsBlockQuery
import com.apollographql.apollo.personalization.type.adapter.BlockNewsType_ResponseAdapter

@StabilityInferred(parameters = 1)
public object CustomNewsBlockQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CustomNewsBlockQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name call must come right before its value, so keep the pairs together when adding
    // variables.
    writer.name("newsType")
    BlockNewsType_ResponseAdapter.toJson(writer, customScalarAdapters, value.newsType)
    writer.name("filter")
    StringAdapter.toJson(writer, customScalarAdapters, value.filter)
  }
}
