/*
 * Describes the confrontation-event fragment: the sport and category names, optional editorial
 * data, and a confrontation whose fields come from ConfrontationDataSelections. Unlike the
 * ceremony variant, sport, category and confrontation are all non-null, and sport and category
 * carry no alias. The child lists are declared above __root so they are initialized before __root
 * reads them.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.CategoryEvent
import com.apollographql.apollo.schedule.data.type.Confrontation
import com.apollographql.apollo.schedule.data.type.EditorialData
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.SportEvent

object ConfrontationEventDataSelections {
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

  /**
   * Wraps ConfrontationDataSelections.__root in a fragment limited to the Confrontation type. The
   * __typename field beside it is what is compared with possibleTypes before those fields apply.
   */
  private val __confrontation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Confrontation",
      possibleTypes = listOf("Confrontation")
    ).selections(
      selections = com.apollographql.apollo.schedule.data.fragment.selections.ConfrontationDataSelections.__root
    )
     .build()
  )

  /**
   * Only editorialData may be null here. Under GraphQL rules, a null in sport, category or
   * confrontation propagates to the nearest nullable parent rather than stopping at that field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sport",
      type = SportEvent.type.notNull()
    ).selections(
      selections = __sport
    )
     .build(),
    CompiledField.Builder(
      name = "category",
      type = CategoryEvent.type.notNull()
    ).selections(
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
      name = "confrontation",
      type = Confrontation.type.notNull()
    ).selections(
      selections = __confrontation
    )
     .build()
  )
}
