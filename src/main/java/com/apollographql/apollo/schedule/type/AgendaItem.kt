/*
 * Declares the AgendaItem union type, whose possible members are the eight object types passed to
 * UnionType.
 */
package com.apollographql.apollo.schedule.type

import com.apollographql.apollo.api.UnionType

class AgendaItem {
  companion object {
    val type: UnionType = UnionType("AgendaItem", 
          SoccerEvent.type,         MatchKind.type,         EventKind.type,         ConfrontationKind.type,         MatchEventKind.type,         DisputeEventKind.type,         ConfrontationEventKind.type,         CeremonyEventKind.type)
  }
}
