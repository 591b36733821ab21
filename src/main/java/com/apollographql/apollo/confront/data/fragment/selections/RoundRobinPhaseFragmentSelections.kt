/*
 * Describes what is read for a round-robin phase without groups: one required list of team
 * standings, each entry delegating to TeamStandingsFragmentSelections.__root when __typename is
 * "TeamStandings". The shape matches a single group's standings in
 * RoundRobinGroupPhaseFragmentSelections.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.TeamStandings

object RoundRobinPhaseFragmentSelections {
  private val __teamStandings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TeamStandings", possibleTypes =
          listOf("TeamStandings", )
    ).selections(TeamStandingsFragmentSelections.__root).build()
  )

  /**
   * The type [TeamStandings!]! means the list is required and has no null entries, but it may be
   * empty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamStandings", 
      type = TeamStandings.type.notNull().list().notNull()
    ).selections(__teamStandings).build()
  )
}
