/*
 * Selections for the onboarding query: userCustomOnboarding returns team aggregators, each with a
 * name and a list of teams carrying identity, colors, url and two badge renderings. Lists nest
 * through selections(...) up to __root and are declared innermost first, because Kotlin
 * initializes object properties in order.
 */
package com.apollographql.apollo.transfermarket.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.compat.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.transfermarket.data.type.Aggregator
import com.apollographql.apollo.transfermarket.data.type.Colors
import com.apollographql.apollo.transfermarket.data.type.GraphQLInt
import com.apollographql.apollo.transfermarket.data.type.GraphQLString
import com.apollographql.apollo.transfermarket.data.type.Team
import com.apollographql.apollo.transfermarket.data.type.UserOnboardingCategories

public object UserCustomOnboardingQuerySelections {
  /**
   * All three colors are nullable Strings, and the colors object itself is nullable, so a team may
   * return any subset of them.
   */
  private val __colors: List<CompiledSelection> = listOf(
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
   * Team fields; the badge field is requested twice, aliased badgeSvg with format svg and badgePng
   * with format 60x60, so both results fit in one response. Both are declared non-null, unlike the
   * nullable badges in the transfer-market team selections.
   */
  private val __teams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "nickname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "colors",
      type = Colors.type
    ).selections(__colors)
      .build(),
    CompiledField.Builder(
      name = "url",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = CompiledGraphQL._notNull(GraphQLString.type),
    ).alias("badgeSvg")
      .arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("svg")
            .build(),
      ))
      .build(),
    CompiledField.Builder(
      name = "badge",
      type = CompiledGraphQL._notNull(GraphQLString.type),
    ).alias("badgePng")
      .arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("60x60")
            .build(),
      ))
      .build()
  )

  /**
   * Each aggregator has a required name and a list of teams whose elements are not wrapped in
   * _notNull.
   */
  private val __teamAggregators: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "teams",
      type = CompiledGraphQL._list_2(Team.type)
    ).selections(__teams)
      .build()
  )

  /**
   * Each Aggregator in the list is wrapped in _notNull, so elements are non-null, while the list
   * itself has no outer _notNull and may be absent.
   */
  private val __userCustomOnboarding: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamAggregators",
      type = CompiledGraphQL._list_2(CompiledGraphQL._notNull(Aggregator.type))
    ).selections(__teamAggregators)
      .build()
  )

  /**
   * The root field takes no arguments, so this query needs no variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userCustomOnboarding",
      type = UserOnboardingCategories.type
    ).selections(__userCustomOnboarding)
      .build()
  )
}
