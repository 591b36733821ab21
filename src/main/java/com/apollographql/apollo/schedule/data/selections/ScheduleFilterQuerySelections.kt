/*
 * Describes, as Apollo compiled selections, a query that fetches one agenda for a date and splits
 * its items into past, current and future lists. The public __root nests __agenda, which nests the
 * three per-moment item lists, and each of those pulls in the shared event fragment from
 * EventSelections. Kotlin initializes object properties in declaration order, so every private
 * list must sit above the list that refers to it; otherwise that reference would read null.
 */
package com.apollographql.apollo.schedule.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.fragment.selections.EventSelections
import com.apollographql.apollo.schedule.data.type.Agenda
import com.apollographql.apollo.schedule.data.type.AgendaItem
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.Query

object ScheduleFilterQuerySelections {
  /**
   * Items of the past list. __typename comes first so the runtime can learn which member of the
   * AgendaItem union came back and decide whether the fragment applies. The eight possible types
   * are the same members that AgendaItem.type declares.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AgendaItem",
      possibleTypes = listOf("SoccerEvent", "MatchKind", "EventKind", "ConfrontationKind", "MatchEventKind", "DisputeEventKind", "ConfrontationEventKind", "CeremonyEventKind")
    )
    .selections(EventSelections.__root)
    .build()
  )

  /**
   * Items of the now list, with the same content as __items.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AgendaItem",
      possibleTypes = listOf("SoccerEvent", "MatchKind", "EventKind", "ConfrontationKind", "MatchEventKind", "DisputeEventKind", "ConfrontationEventKind", "CeremonyEventKind")
    )
    .selections(EventSelections.__root)
    .build()
  )

  /**
   * Items of the future list, with the same content as __items.
   */
  private val __items2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AgendaItem",
      possibleTypes = listOf("SoccerEvent", "MatchKind", "EventKind", "ConfrontationKind", "MatchEventKind", "DisputeEventKind", "ConfrontationEventKind", "CeremonyEventKind")
    )
    .selections(EventSelections.__root)
    .build()
  )

  /**
   * Requests the items field three times. The aliases past, now and future give each result its
   * own response key, and because the filter argument differs, each copy is also kept apart
   * wherever field arguments form part of a cache key. For example, the second entry sends filter
   * {moment: NOW} and is read back under now.
   */
  private val __agenda: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = AgendaItem.type.list().notNull()
    )
    .alias("past")
    .arguments(listOf(
      CompiledArgument.Builder(Agenda.__items_filter)
        .value(mapOf<String, Any?>("moment" to "PAST"))
        .build()
    ))
    .selections(__items)
    .build(),
    CompiledField.Builder(
      name = "items",
      type = AgendaItem.type.list().notNull()
    )
    .alias("now")
    .arguments(listOf(
      CompiledArgument.Builder(Agenda.__items_filter)
        .value(mapOf<String, Any?>("moment" to "NOW"))
        .build()
    ))
    .selections(__items1)
    .build(),
    CompiledField.Builder(
      name = "items",
      type = AgendaItem.type.list().notNull()
    )
    .alias("future")
    .arguments(listOf(
      CompiledArgument.Builder(Agenda.__items_filter)
        .value(mapOf<String, Any?>("moment" to "FUTURE"))
        .build()
    ))
    .selections(__items2)
    .build()
  )

  /**
   * Entry point. The agenda field gets a filter whose date is bound to the operation variable
   * named data, which is resolved when the query runs rather than fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "agenda",
      type = Agenda.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__agenda_filter)
        .value(mapOf<String, Any?>("date" to CompiledVariable("data")))
        .build()
    ))
    .selections(__agenda)
    .build()
  )
}
