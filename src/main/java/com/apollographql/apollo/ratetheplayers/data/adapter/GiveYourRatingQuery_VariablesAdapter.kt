/*
 * Writes a GiveYourRatingQuery's variables as JSON name/value pairs: matchId first, then teamId.
 * Both are written as integers through the shared Int adapter.
 */
package com.apollographql.apollo.ratetheplayers.data.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.ratetheplayers.data.GiveYourRatingQuery

@StabilityInferred(parameters = 1)
public object GiveYourRatingQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GiveYourRatingQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name call must come right before its value, because JsonWriter pairs a field name with
    // the next value written.
    writer.name("matchId")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.matchId)

    writer.name("teamId")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
