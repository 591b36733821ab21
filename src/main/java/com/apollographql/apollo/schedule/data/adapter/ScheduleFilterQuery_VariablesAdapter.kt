/*
 * Writes the query's variables as JSON, with a single "data" entry whose value comes from
 * value.data.
 */
package com.apollographql.apollo.schedule.data.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.schedule.data.ScheduleFilterQuery

object ScheduleFilterQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ScheduleFilterQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
      writer.name("data")
      // AnyAdapter writes value.data according to its runtime type, such as a map, list, string or
      // number.
      AnyAdapter.toJson(writer, customScalarAdapters, value.data)
  }
}
