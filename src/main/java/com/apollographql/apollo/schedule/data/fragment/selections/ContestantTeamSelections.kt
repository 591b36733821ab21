/*
 * Selects a team's popular name and selects its badge twice, each time with a different format
 * argument.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.Team

object ContestantTeamSelections {
  /**
   * The two badge selections share a field name but differ in argument value. The aliases badgePng
   * and badgeSvg give them separate response keys. GraphQL rejects same-key fields with unequal
   * arguments, so removing either alias makes the selection invalid.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badgePng").arguments(
      listOf(
        CompiledArgument.Builder(Team.__badge_format).value("60x60").build()
      )
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = GraphQLString.type.notNull()
    ).alias("badgeSvg").arguments(
      listOf(
        CompiledArgument.Builder(Team.__badge_format).value("svg").build()
      )
    ).build()
  )
}
