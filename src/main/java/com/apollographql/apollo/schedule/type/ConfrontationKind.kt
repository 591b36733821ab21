/*
 * Declares the ConfrontationKind object type, a member of the AgendaItem union.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class ConfrontationKind {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConfrontationKind").build()
  }
}
