/*
 * Describes the selection tree of a query that returns mosaic groups of teams, which Apollo uses
 * to map the response and its cache records. __root selects mosaic, and each group selects its
 * name and its teams. Each team selects its ids and names, two badge variants and two color
 * objects. Lists are declared before the lists that use them because object properties initialize
 * in order.
 */
package com.apollographql.apollo.personalization.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.Aggregator
import com.apollographql.apollo.personalization.type.Colors
import com.apollographql.apollo.personalization.type.EditorialTeamColors
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.Team

@StabilityInferred(parameters = 0)
public object GetGroupTeamsQuerySelections {
  private val colors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "secondary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tertiary",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only the primary editorial color is requested, against the three shades selected in colors.
   */
  private val editorialColors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    ).build()
  )

  /**
   * id, popularName, url, slug and both badges are non-null, while nickname and the two color
   * objects may be null. badge is selected twice with different format arguments, so the aliases
   * badgeSvg and badgePng keep the two results under separate response keys.
   */
  private val teams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nickname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badgeSvg").arguments(
      arguments = listOf(
        CompiledArgument.Builder(Team.__badge_format).value("svg").build()
      )
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badgePng").arguments(
      arguments = listOf(
        CompiledArgument.Builder(Team.__badge_format).value("60x60").build()
      )
    ).build(),
    CompiledField.Builder(
      name = "colors",
      type = Colors.type
    ).selections(
      selections = colors
    ).build(),
    CompiledField.Builder(
      name = "editorialColors",
      type = EditorialTeamColors.type
    ).selections(
      selections = editorialColors
    ).build()
  )

  /**
   * teams is a nullable list whose items are also nullable Team values.
   */
  private val mosaic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teams",
      type = Team.type.list()
    ).selections(
      selections = teams
    ).build()
  )

  /**
   * mosaic is a nullable list of non-null Aggregator entries. The query takes no variables, since
   * no argument here is a CompiledVariable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mosaic",
      type = Aggregator.type.notNull().list()
    ).selections(
      selections = mosaic
    ).build()
  )
}
