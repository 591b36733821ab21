/*
 * Lists the fields selected for a team in the details fragment: identity and naming scalars, two
 * badge renditions and a nested colors object. SubstitutionPlayDetailsSelections spreads this root
 * list into its team field. The private colors list must stay above __root, which embeds it.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.Colors
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.Team

@StabilityInferred(parameters = 0)
object TeamDetailsSelections {
  /**
   * All three colors are nullable strings, so any of them may be absent even when the colors
   * object itself is present.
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
   * The badge field appears twice, with format arguments 60x60 and svg. The badgePng and badgeSvg
   * aliases give each result its own response key, because GraphQL cannot merge two selections
   * that share a response name but have different arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "abbreviation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
        name = "badge",
        type = GraphQLString.type.notNull()
      )
      .alias("badgePng")
      .arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("60x60").build()
      ))
      .build(),
    CompiledField.Builder(
        name = "badge",
        type = GraphQLString.type.notNull()
      )
      .alias("badgeSvg")
      .arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("svg").build()
      ))
      .build(),
    CompiledField.Builder(
        name = "colors",
        type = Colors.type
      )
      .selections(__colors)
      .build()
  )
}
