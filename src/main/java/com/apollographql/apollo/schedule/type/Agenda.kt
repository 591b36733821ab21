/*
 * Declares the Agenda object type, which implements the AgendaType interface, plus the "filter"
 * argument definition for its items field.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Agenda {
  companion object {
    val type: ObjectType = ObjectType.Builder("Agenda").interfaces(listOf(
        AgendaType.type
    )).build()

    val __items_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("filter").build()
  }
}
