/*
 * Describes the selections of a query that loads a team card for the team id passed in the teamId
 * variable. It reads the card's own colors plus a team block with badges, names, a link, color
 * sets and an optional featured match. __root wraps __teamCard, which holds __team and __colors1.
 * __team in turn uses __featuredMatch, __colors and __editorialColors, and __featuredMatch hands
 * the match fields to TeamCardMatchSelections. Each private list is declared above the list that
 * uses it, because object properties initialize from top to bottom.
 */
package com.apollographql.apollo.schedule.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.fragment.selections.TeamCardMatchSelections
import com.apollographql.apollo.schedule.data.type.Colors
import com.apollographql.apollo.schedule.data.type.EditorialTeamColors
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.Match
import com.apollographql.apollo.schedule.data.type.Query
import com.apollographql.apollo.schedule.data.type.Team
import com.apollographql.apollo.schedule.data.type.TeamCardColors
import com.apollographql.apollo.schedule.data.type.TeamCardData

object TeamCardQuerySelections {
  /**
   * The featured match is a Match object. __typename is selected so the fragment on Match, whose
   * only possible type is Match, can be checked against the returned object.
   */
  private val __featuredMatch: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Match",
      possibleTypes = listOf("Match")
    )
    .selections(TeamCardMatchSelections.__root)
    .build()
  )

  /**
   * Only the primary color is read from the team's colors. The field is nullable, so a missing
   * value stays null.
   */
  private val __colors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Reads just the primary editorial color, which is also nullable.
   */
  private val __editorialColors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Team fields. badge appears twice with different format arguments, one asking for svg and the
   * other for 150x150, so the aliases badgeSvg and badgePng keep the two results apart. Fields
   * marked notNull, such as id, popularName and url, are non-null in the schema, while the others
   * may come back null.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "featuredMatch",
      type = Match.type
    )
    .selections(__featuredMatch)
    .build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    )
    .alias("badgeSvg")
    .arguments(listOf(
      CompiledArgument.Builder(Team.__badge_format)
        .value("svg")
        .build()
    ))
    .build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    )
    .alias("badgePng")
    .arguments(listOf(
      CompiledArgument.Builder(Team.__badge_format)
        .value("150x150")
        .build()
    ))
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nickname",
      type = GraphQLString.type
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
      name = "abbreviation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "colors",
      type = Colors.type
    )
    .selections(__colors)
    .build(),
    CompiledField.Builder(
      name = "editorialColors",
      type = EditorialTeamColors.type
    )
    .selections(__editorialColors)
    .build(),
    CompiledField.Builder(
      name = "highlightPlayerPhoto",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Card-level palette, separate from the team's own colors. All three entries are nullable
   * strings.
   */
  private val __colors1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "secondary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hyperlink",
      type = GraphQLString.type
    ).build()
  )

  private val __teamCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "team",
      type = Team.type
    )
    .selections(__team)
    .build(),
    CompiledField.Builder(
      name = "colors",
      type = TeamCardColors.type
    )
    .selections(__colors1)
    .build()
  )

  /**
   * teamCard itself is nullable. Its teamId argument is bound to the teamId variable when the
   * query runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamCard",
      type = TeamCardData.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__teamCard_teamId)
        .value(CompiledVariable("teamId"))
        .build()
    ))
    .selections(__teamCard)
    .build()
  )
}
