/*
 * Describes the fields fetched for a confrontation: start hour, result, the canceled and suspended
 * flags, the phase with its championship, and the list of live watch sources. Each nested object
 * has its own private list, which spreads another fragment's __root behind a __typename field.
 * __root ties these lists together for the enclosing event fragment.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.EventsLiveWatchSource
import com.apollographql.apollo.schedule.data.type.GraphQLBoolean
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.Phase
import com.apollographql.apollo.schedule.data.type.WinnerResult

object ConfrontationDataSelections {
  /**
   * Reuses the championship selection under a Phase type condition. __typename is selected so the
   * type condition can be tested against the object's actual type.
   */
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
   * Every scalar here is nullable. liveWatchSources is a nullable list, and because list() is
   * applied without notNull on the element type, its elements are nullable too, so a source can
   * arrive as a null entry.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startHour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "result",
      type = WinnerResult.type
    ).build(),
    CompiledField.Builder(
      name = "canceled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "suspended",
      type = GraphQLBoolean.type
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
