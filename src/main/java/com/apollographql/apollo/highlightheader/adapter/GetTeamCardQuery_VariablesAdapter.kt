/*
 * Writes the GetTeamCardQuery variables as name/value pairs into a JSON object the caller has
 * already opened, since no beginObject or endObject is called here. teamId is the only variable
 * and is written with the Int adapter.
 */
package com.apollographql.apollo.highlightheader.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.highlightheader.GetTeamCardQuery

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
@StabilityInferred(parameters = 1)
public object GetTeamCardQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetTeamCardQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("teamId")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
