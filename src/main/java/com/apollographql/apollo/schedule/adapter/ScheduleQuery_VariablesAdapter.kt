/*
 * Writes the date variable of a ScheduleQuery as a "date" key through AnyAdapter, so the JSON form
 * follows the value's runtime type; the caller must already have opened the enclosing object.
 */
package com.apollographql.apollo.schedule.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.schedule.ScheduleQuery

@Suppress("UNCHECKED_CAST")
public object ScheduleQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: ScheduleQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("date")
    // AnyAdapter picks the JSON form from the runtime type of value.date.
    AnyAdapter.toJson(writer, customScalarAdapters, value.date)

  }
}
