/*
 * Writes the query's single variable, matchId, as a JSON integer under that name when the query's
 * variables are serialized.
 */
package com.apollographql.apollo.confront.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.confront.data.TeamsHistoryQuery

object TeamsHistoryQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: TeamsHistoryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // No object is opened here, so the caller must already have started the variables object; this
    // writes only the name and value pair into it.
    writer.name("matchId")
    IntAdapter.toJson(writer, customScalarAdapters, value.matchId)
  }
}
