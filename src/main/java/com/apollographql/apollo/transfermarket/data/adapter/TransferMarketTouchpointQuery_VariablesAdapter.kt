/*
 * Writes the touchpoint query's only variable, id, as a name/value pair into an already opened
 * JSON object, using AnyAdapter so that id's JSON form follows its runtime type.
 */
package com.apollographql.apollo.transfermarket.data.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.transfermarket.data.TransferMarketTouchpointQuery

public object TransferMarketTouchpointQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: TransferMarketTouchpointQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
