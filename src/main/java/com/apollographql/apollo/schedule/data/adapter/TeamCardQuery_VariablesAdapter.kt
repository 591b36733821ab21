/*
 * Writes the variables of TeamCardQuery as JSON. The only variable, teamId, is written by name
 * through IntAdapter.
 */
package com.apollographql.apollo.schedule.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.schedule.data.TeamCardQuery

object TeamCardQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: TeamCardQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("teamId")
    IntAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
