/*
 * Declares the schema descriptor for the Query object type, plus the argument definitions named
 * filter and teamId that its agenda and teamCard fields take.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()

    val __agenda_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("filter").build()

    val __teamCard_teamId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("teamId").build()
  }
}
