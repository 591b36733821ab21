/*
 * Writes the query's single variable, id, as a name/value pair into a JSON object the caller has
 * already opened; AnyAdapter picks the JSON form from id's runtime type.
 */
package com.apollographql.apollo.transfermarket.data.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.transfermarket.data.TranferMarketQuery

public object TranferMarketQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: TranferMarketQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
