/*
 * Writes the query's url variable under the name "url". The untyped value goes to AnyAdapter, so
 * its JSON form follows the value's runtime type.
 */
package com.apollographql.apollo.editorialtabs.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.editorialtabs.EditorialTabsQuery

object EditorialTabsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: EditorialTabsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
