/*
 * Declares the CeremonyEventKind object type, a member of the AgendaItem union.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class CeremonyEventKind {
  companion object {
    val type: ObjectType = ObjectType.Builder("CeremonyEventKind").build()
  }
}
