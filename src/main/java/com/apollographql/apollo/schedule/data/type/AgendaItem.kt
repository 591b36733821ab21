/*
 * Defines AgendaItem as a union of eight object types. The fragment possibleTypes in
 * ScheduleFilterQuerySelections list the same eight.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.UnionType

public class AgendaItem {
  public companion object {
    public val type: UnionType = UnionType(name = "AgendaItem", SoccerEvent.type, MatchKind.type,
        EventKind.type, ConfrontationKind.type, MatchEventKind.type, DisputeEventKind.type,
        ConfrontationEventKind.type, CeremonyEventKind.type)
  }
}
