/*
 * Writes the id variable of a TeamScheduleQuery as an "id" key holding a JSON number; the caller
 * must already have opened the enclosing object.
 */
package com.apollographql.apollo.schedule.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.schedule.TeamScheduleQuery

@Suppress("UNCHECKED_CAST")
public object TeamScheduleQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: TeamScheduleQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    // IntAdapter writes value.id as a JSON number, so an id of 42 becomes "id": 42.
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
