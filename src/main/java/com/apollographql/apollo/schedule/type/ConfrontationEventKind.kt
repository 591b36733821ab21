/*
 * Declares the ConfrontationEventKind object type, one member of the AgendaItem union.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class ConfrontationEventKind {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfrontationEventKind").build()
  }
}
