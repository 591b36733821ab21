/*
 * Describes the root Query type and the id and platform argument definitions of its product field,
 * which GetUrisByTenantIdQuerySelections binds to tenantId and "android".
 */
package com.apollographql.apollo.navigation.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query")
      .build()

    public val __product_id: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("id").build()

    public val __product_platform: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("platform").build()
  }
}
