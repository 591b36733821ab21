/*
 * Declares the MatchEventKind object type, a member of the AgendaItem union.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.ObjectType

class MatchEventKind {
  companion object {
    val type: ObjectType = ObjectType.Builder("MatchEventKind").build()
  }
}
