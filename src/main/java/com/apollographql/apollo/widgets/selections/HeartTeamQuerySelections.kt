/*
 * Describes the selection tree for the heart team query: one root field, teamCard, looked up by
 * the teamId variable, whose team carries its identity, url, badges, two color sets and a featured
 * match. The match part reuses MatchInfoSelections.__root through a fragment, so the match fields
 * live in one place, while the team fields are written out in full here. As in the other selection
 * objects, child lists come before their parents because object properties initialize in
 * declaration order.
 */
package com.apollographql.apollo.widgets.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.widgets.fragment.selections.MatchInfoSelections
import com.apollographql.apollo.widgets.type.Colors
import com.apollographql.apollo.widgets.type.EditorialTeamColors
import com.apollographql.apollo.widgets.type.GraphQLInt
import com.apollographql.apollo.widgets.type.GraphQLString
import com.apollographql.apollo.widgets.type.Match
import com.apollographql.apollo.widgets.type.Query
import com.apollographql.apollo.widgets.type.Team
import com.apollographql.apollo.widgets.type.TeamCardData

@StabilityInferred(parameters = 0)
object HeartTeamQuerySelections {
  /**
   * colors and editorialColors use separate lists, even though each selects only a nullable
   * primary string.
   */
  private val __colors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    ).build()
  )

  private val __editorialColors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The fragment applies only when __typename is Match, which is also its only possible type.
   */
  private val __featuredMatch: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Match",
      possibleTypes = listOf(
        "Match"
      )
    ).selections(MatchInfoSelections.__root).build()
  )

  /**
   * The id, name and two aliased badge fields repeat TeamDataSelections inline instead of using
   * that fragment, so edits there do not reach this query; url appears only here.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badge_svg").arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("svg").build()
      )).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badge_png").arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("30x30").build()
      )).build(),
    CompiledField.Builder(
      name = "colors",
      type = Colors.type
    ).selections(__colors).build(),
    CompiledField.Builder(
      name = "editorialColors",
      type = EditorialTeamColors.type
    ).selections(__editorialColors).build(),
    CompiledField.Builder(
      name = "featuredMatch",
      type = Match.type
    ).selections(__featuredMatch).build()
  )

  private val __teamCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "team",
      type = Team.type
    ).selections(__team).build()
  )

  /**
   * teamId is bound as a CompiledVariable rather than a literal, so its value comes from the
   * variables supplied when the query runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamCard",
      type = TeamCardData.type
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__teamCard_teamId).value(CompiledVariable("teamId")).build()
      )).selections(__teamCard).build()
  )
}
