/*
 * Writes the filter query's two variables, id then teamId, as name/value pairs into a JSON object
 * the caller has already opened.
 */
package com.apollographql.apollo.transfermarket.data.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.transfermarket.data.TransferMarketFilterQuery

public object TransferMarketFilterQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: TransferMarketFilterQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    // teamId goes through IntAdapter, so it is always written as a JSON number, never as null.
    writer.name("teamId")
    IntAdapter.toJson(writer, customScalarAdapters, value.teamId)
  }
}
