/*
 * Declares the AgendaWithChampionship object type, which implements AgendaType and has the same
 * "filter" argument definition for its items field as Agenda.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class AgendaWithChampionship {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgendaWithChampionship").interfaces(listOf(
        AgendaType.type
    )).build()

    val __items_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("filter").build()
  }
}
