/*
 * Selects a team contestant card: non-null id and popular name, and the badge field fetched twice
 * with different format arguments.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.Team

object TeamCardContestantTeamSelections {
  /**
   * Both badge selections hit the same field, so the aliases badgePng and badgeSvg give each its
   * own response key; without them the two would conflict under badge. Team.__badge_format names
   * the argument, and the literals 60x60 and svg are sent as written.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badgePng")
    .arguments(listOf(
      CompiledArgument.Builder(Team.__badge_format).value("60x60").build()
    )).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badgeSvg")
    .arguments(listOf(
      CompiledArgument.Builder(Team.__badge_format).value("svg").build()
    )).build()
  )
}
