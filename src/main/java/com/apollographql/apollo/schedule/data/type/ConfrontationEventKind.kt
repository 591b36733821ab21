/*
 * Provides the ConfrontationEventKind object type, one of the eight members of the AgendaItem
 * union.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class ConfrontationEventKind {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name =
        "ConfrontationEventKind").build()
  }
}
