/*
 * Declares the AgendaType interface type that the Agenda type descriptor lists among its
 * interfaces.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.InterfaceType

public class AgendaType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(name = "AgendaType").build()
  }
}
