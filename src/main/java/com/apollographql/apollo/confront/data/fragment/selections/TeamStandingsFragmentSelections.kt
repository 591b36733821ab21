/*
 * Describes one row of a standings table: the team, position, wins, matches played, points and a
 * classification range object. The team spreads TeamFragmentSelections behind a __typename check,
 * while the classification range is selected inline. Both nested lists must stay above __root,
 * since initializers run in declaration order.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.ClassificationRange
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.Team

@StabilityInferred(parameters = 0)
object TeamStandingsFragmentSelections {
  /**
   * This spreads the full team fragment, which includes name, rather than TeamDetailsSelections.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(
      selections = TeamFragmentSelections.__root
    ).build()
  )

  /**
   * startingPosition and endPosition are nullable ints, so a range can come back with either bound
   * missing. Its name and color are nullable as well.
   */
  private val __classificationRange: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startingPosition",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "endPosition",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    ).build()
  )

  /**
   * team and classificationRange are notNull, while every numeric stat is nullable. A row can
   * therefore lack its position or points, but a missing team or range fails the read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "team",
        type = Team.type.notNull()
      )
      .selections(__team)
      .build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "wins",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "matchesPlayed",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
        name = "classificationRange",
        type = ClassificationRange.type.notNull()
      )
      .selections(__classificationRange)
      .build()
  )
}
