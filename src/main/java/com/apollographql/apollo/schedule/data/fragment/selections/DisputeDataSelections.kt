/*
 * Describes the fields of a dispute: name, order, start hour, the required match moment, the phase
 * with its championship, and the live watch sources. It has the same structure as
 * ConfrontationDataSelections, reusing ChampionshipDataSelections and
 * LiveWatchSourcesDataSelections through __typename-guarded fragment spreads.
 * DisputeEventDataSelections embeds its __root.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.EventsLiveWatchSource
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.MatchMoment
import com.apollographql.apollo.schedule.data.type.Phase

object DisputeDataSelections {
  private val __phase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Phase",
      possibleTypes = listOf("Phase")
    ).selections(
      selections = com.apollographql.apollo.schedule.data.fragment.selections.ChampionshipDataSelections.__root
    )
     .build()
  )

  /**
   * Matches the list of the same name in ConfrontationDataSelections and
   * CeremonyEventDataSelections. Each object keeps its own copy, so a change to the live watch
   * source fields belongs in LiveWatchSourcesDataSelections to reach all three.
   */
  private val __liveWatchSources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EventsLiveWatchSource",
      possibleTypes = listOf("EventsLiveWatchSource")
    ).selections(
      selections = com.apollographql.apollo.schedule.data.fragment.selections.LiveWatchSourcesDataSelections.__root
    )
     .build()
  )

  /**
   * moment is the only non-null field in this list. The other fields, including the integer order,
   * may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "order",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "startHour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "moment",
      type = MatchMoment.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phase",
      type = Phase.type
    ).selections(
      selections = __phase
    )
     .build(),
    CompiledField.Builder(
      name = "liveWatchSources",
      type = EventsLiveWatchSource.type.list()
    ).selections(
      selections = __liveWatchSources
    )
     .build()
  )
}
