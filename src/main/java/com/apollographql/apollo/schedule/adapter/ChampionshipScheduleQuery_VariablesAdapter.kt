/*
 * Writes the query's variables into the JSON request. serializeVariables emits one "date" entry
 * and passes the value to AnyAdapter, which chooses the JSON form from the value's runtime type.
 * The caller must have opened the enclosing object.
 */
package com.apollographql.apollo.schedule.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.schedule.ChampionshipScheduleQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER",
    "UNUSED_VARIABLE")
@StabilityInferred(parameters = 1)
object ChampionshipScheduleQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ChampionshipScheduleQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("date")
    AnyAdapter.toJson(writer, customScalarAdapters, value.date)
  }
}
