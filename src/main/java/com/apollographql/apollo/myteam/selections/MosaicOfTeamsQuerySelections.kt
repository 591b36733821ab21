/*
 * Describes, as a tree of compiled fields, what the mosaic-of-teams query selects, for use by code
 * that reads its responses field by field. Each private list is the selection set of one level and
 * is handed to its parent through selections(). Object properties initialize top to bottom, so a
 * child list must be declared before the list that references it. The tree runs __root, then
 * mosaic, then __mosaic, then teams, then __teams, then colors, then __colors.
 */
package com.apollographql.apollo.myteam.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.myteam.type.Aggregator
import com.apollographql.apollo.myteam.type.Colors
import com.apollographql.apollo.myteam.type.GraphQLInt
import com.apollographql.apollo.myteam.type.GraphQLString
import com.apollographql.apollo.myteam.type.Team

@StabilityInferred(parameters = 0)
object MosaicOfTeamsQuerySelections {
  /**
   * All three colors are nullable strings, so a team may return any subset of them.
   */
  private val __colors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primary",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "secondary",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "tertiary",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * The two badge entries ask for the same field with different format arguments. The aliases
   * badgeSvg and badgePng give them separate response keys, because two selections of badge with
   * different arguments would conflict under one name.
   */
  private val __teams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "colors",
      type = Colors.type
    )
    .selections(__colors)
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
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
      name = "badge",
      type = GraphQLString.type.notNull()
    )
    .alias("badgePng")
    .arguments(listOf(
        CompiledArgument.Builder(Team.__badge_format).value("60x60").build()
    ))
    .build()
  )

  /**
   * name comes back under the key groupName. teams is a nullable list whose Team elements are also
   * nullable, since list() is applied to a type without notNull().
   */
  private val __mosaic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .alias("groupName")
    .build(),
    CompiledField.Builder(
      name = "teams",
      type = Team.type.list()
    )
    .selections(__teams)
    .build()
  )

  /**
   * The only public member and the entry to the tree. Applying notNull() before list() gives
   * [Aggregator!]: the mosaic list itself may be null, but its elements may not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mosaic",
      type = Aggregator.type.notNull().list()
    )
    .selections(__mosaic)
    .build()
  )
}
