/*
 * Describes the GraphQL Query type and two argument definitions, each built once in the companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
    /**
     * Only the argument name filter is set on this definition.
     */
    val __editorialRating_filter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "filter").build()

    /**
     * Only the argument name id is set on this definition.
     */
    val __eventByMatchID_id: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "id").build()}
}
