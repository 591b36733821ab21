/*
 * Writes the query's only variable, globoID, into the variables object as a name followed by a
 * value, serialized through the general-purpose AnyAdapter rather than a type-specific adapter.
 */
package com.apollographql.apollo.personalization.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.personalization.UserPreferencesScopeQuery

public object UserPreferencesScopeQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UserPreferencesScopeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("globoID")
    AnyAdapter.toJson(writer, customScalarAdapters, value.globoID)
  }
}
