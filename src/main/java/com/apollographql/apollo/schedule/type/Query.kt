/*
 * Holds the "Query" object type descriptor plus argument definitions, each constant named after
 * its field and argument.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    /**
     * Both agenda fields take an argument called "filter", so each gets its own separate
     * definition.
     */
    val __agenda_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "filter").build()

    val __championshipsAgenda_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name =
        "filter").build()

    val __team_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "id").build()

    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
