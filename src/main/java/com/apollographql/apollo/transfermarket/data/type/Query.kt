/*
 * Holds the Query root type and the argument definitions that selections attach values to. Each
 * definition is named after its field and then its argument, such as id on transferMarketById.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Query {
  public companion object {
    public val __transferMarketById_id: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("id").build()

    public val __teamTransfermarket_filter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("filter").build()

    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
