/*
 * Describes the data read for a match event: non-null sport and category objects, each reduced to
 * its name, an optional editorial data object and a non-null match object. Editorial data and
 * match go through inline fragments that reuse EditorialDataFragmentSelections and
 * MatchDataSelections, so changes to those objects show up here too.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.CategoryEvent
import com.apollographql.apollo.schedule.data.type.EditorialData
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.Match
import com.apollographql.apollo.schedule.data.type.SportEvent

object MatchEventDataSelections {
  /**
   * Sport and category read the same single non-null name field but keep separate lists.
   */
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
    )
    .selections(EditorialDataFragmentSelections.__root)
    .build()
  )

  /**
   * Referencing MatchDataSelections.__root initializes that object first, pulling in its whole
   * nested tree of contestants, phase, scoreboard and transmission.
   */
  private val __match: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Match",
      possibleTypes = listOf("Match")
    )
    .selections(MatchDataSelections.__root)
    .build()
  )

  /**
   * sport, category and match are declared non-null, while editorialData is the only object here
   * that may be absent.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sport",
      type = SportEvent.type.notNull()
    )
    .selections(__sport)
    .build(),
    CompiledField.Builder(
      name = "category",
      type = CategoryEvent.type.notNull()
    )
    .selections(__category)
    .build(),
    CompiledField.Builder(
      name = "editorialData",
      type = EditorialData.type
    )
    .selections(__editorialData)
    .build(),
    CompiledField.Builder(
      name = "match",
      type = Match.type.notNull()
    )
    .selections(__match)
    .build()
  )
}
