/*
 * Declares the DisputeEventKind object type, a member of the AgendaItem union.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class DisputeEventKind {
  companion object {
    val type: ObjectType = ObjectType.Builder("DisputeEventKind").build()
  }
}
