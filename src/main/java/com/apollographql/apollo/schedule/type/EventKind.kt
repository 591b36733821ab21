/*
 * Declares the EventKind object type, a member of the AgendaItem union.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class EventKind {
  companion object {
    val type: ObjectType = ObjectType.Builder("EventKind").build()
  }
}
