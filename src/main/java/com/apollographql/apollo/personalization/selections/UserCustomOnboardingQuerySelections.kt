/*
 * Describes the field tree of the userCustomOnboarding query. The query takes no arguments and
 * returns nullable lists of sports, championships and team aggregators, with each aggregator
 * holding a list of teams. The private lists are sub-selections wired together with
 * selections(...): from __colors up through __teams, __teamAggregators and __userCustomOnboarding
 * into the public __root. Because object properties initialize in order, each list must be
 * declared above the list that uses it. Teams here list their fields directly, with no fragment
 * and no __typename.
 */
package com.apollographql.apollo.personalization.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.Aggregator
import com.apollographql.apollo.personalization.type.Championship
import com.apollographql.apollo.personalization.type.Colors
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.SportConfig
import com.apollographql.apollo.personalization.type.Team
import com.apollographql.apollo.personalization.type.UserOnboardingCategories

public object UserCustomOnboardingQuerySelections {
  /**
   * Every sport field, including logoSvg, is nullable.
   */
  private val __sports: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logoUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logoSvg",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * logoSvg is the one non-null field in this list; every other championship field may be null.
   */
  private val __championships: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logoUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logoSvg",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Three nullable string fields for a team's colors, nested under __teams.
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
   * id, name, popularName, slug, url and both badge entries are non-null; nickname and colors may
   * be null. The badge field is requested twice, with the literal format values "svg" and "60x60".
   * GraphQL rejects two same-named fields with different arguments in one selection, so the
   * aliases badgeSvg and badgePng give each one its own response key.
   */
  private val __teams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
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
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "colors",
      type = Colors.type
    )
    .selections(__colors)
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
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
      .value("60x60")
      .build()
    ))
    .build()
  )

  /**
   * Each aggregator has a non-null name and a nullable teams list whose elements may also be null.
   */
  private val __teamAggregators: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teams",
      type = Team.type.list()
    )
    .selections(__teams)
    .build()
  )

  /**
   * teamAggregators is [Aggregator!]: the list may be null but not its elements. sports and
   * championships allow null at both levels.
   */
  private val __userCustomOnboarding: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sports",
      type = SportConfig.type.list()
    )
    .selections(__sports)
    .build(),
    CompiledField.Builder(
      name = "championships",
      type = Championship.type.list()
    )
    .selections(__championships)
    .build(),
    CompiledField.Builder(
      name = "teamAggregators",
      type = Aggregator.type.notNull().list()
    )
    .selections(__teamAggregators)
    .build()
  )

  /**
   * The root field takes no arguments, and its UserOnboardingCategories result may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userCustomOnboarding",
      type = UserOnboardingCategories.type
    )
    .selections(__userCustomOnboarding)
    .build()
  )
}
