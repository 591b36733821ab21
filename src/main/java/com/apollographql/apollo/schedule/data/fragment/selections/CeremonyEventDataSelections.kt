/*
 * Describes, as a tree of Apollo compiled selections, the fields the ceremony-event fragment asks
 * for: sport and category names, editorial data, and a non-null ceremony with its title, start
 * hour and live watch sources. Each private list is the sub-selection of one object field and is
 * passed to its parent through selections(), so __root is the only entry point. Where a field's
 * contents come from another fragment, the list pairs __typename with a CompiledFragment and
 * reuses that fragment's __root instead of repeating its fields.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.CategoryEvent
import com.apollographql.apollo.schedule.data.type.Ceremony
import com.apollographql.apollo.schedule.data.type.EditorialData
import com.apollographql.apollo.schedule.data.type.EventsLiveWatchSource
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.SportEvent

object CeremonyEventDataSelections {
  private val __sport: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The fragment spread lists only EditorialData in possibleTypes, so its fields apply only when
   * the returned __typename equals that name.
   */
  private val __editorialData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EditorialData",
      possibleTypes = listOf("EditorialData")
    ).selections(
      selections = com.apollographql.apollo.schedule.data.fragment.selections.EditorialDataFragmentSelections.__root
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

  private val __ceremony: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startHour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "liveWatchSources",
      type = EventsLiveWatchSource.type.list()
    ).selections(
      selections = __liveWatchSources
    )
     .build()
  )

  /**
   * __root is declared last because object properties initialize top to bottom, so the private
   * lists it reads are already built. Sport and category are nullable here and are requested under
   * the aliases esporte and categoria, which become their keys in the response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sport",
      type = SportEvent.type
    ).alias("esporte").selections(
      selections = __sport
    )
     .build(),
    CompiledField.Builder(
      name = "category",
      type = CategoryEvent.type
    ).alias("categoria").selections(
      selections = __category
    )
     .build(),
    CompiledField.Builder(
      name = "editorialData",
      type = EditorialData.type
    ).selections(
      selections = __editorialData
    )
     .build(),
    CompiledField.Builder(
      name = "ceremony",
      type = Ceremony.type.notNull()
    ).selections(
      selections = __ceremony
    )
     .build()
  )
}
