/*
 * Defines the Agenda object type, which implements the AgendaType interface, and the filter
 * argument definition that ScheduleFilterQuerySelections attaches to the items field.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Agenda {
  public companion object {
    public val __items_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name =
        "filter").build()

    public val type: ObjectType = ObjectType.Builder(name = "Agenda").interfaces(listOf(AgendaType.type,) ).build()
  }
}
