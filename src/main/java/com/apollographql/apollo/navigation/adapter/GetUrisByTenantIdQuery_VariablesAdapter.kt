/*
 * Writes the query's variables as JSON. Only tenantId is written, and its Tenant value goes
 * through Tenant_ResponseAdapter under the name that the selections reference as
 * CompiledVariable("tenantId").
 */
package com.apollographql.apollo.navigation.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.navigation.GetUrisByTenantIdQuery
import com.apollographql.apollo.navigation.type.adapter.Tenant_ResponseAdapter

public object GetUrisByTenantIdQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetUrisByTenantIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("tenantId")
    Tenant_ResponseAdapter.toJson(writer, customScalarAdapters, value.tenantId)
  }
}
