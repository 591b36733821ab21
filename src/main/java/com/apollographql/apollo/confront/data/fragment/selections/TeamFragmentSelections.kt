/*
 * Compiled selection tree for the team fragment: identity and naming fields, two badge renditions
 * and an optional colors object. It matches TeamDetailsSelections field for field, except that it
 * also selects name. TeamStandingsFragmentSelections spreads this list into its team field, so
 * this object is built when that one first initializes.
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
object TeamFragmentSelections {
  /**
   * This is a separate copy rather than the list in TeamDetailsSelections, so a color field added
   * here does not reach that fragment.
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
   * id, name, popularName, slug and both badges are notNull, so a response missing any of them
   * fails, while abbreviation and colors may be null. badgePng and badgeSvg alias the same badge
   * field with the formats 60x60 and svg so the two results keep separate keys.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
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
