/*
 * Declares the AgendaType interface, which Agenda and AgendaWithChampionship both implement.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.InterfaceType

class AgendaType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("AgendaType").build()

  }
}
