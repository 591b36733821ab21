/*
 * Describes what is read for a round-robin phase split into groups: a nullable list of groups,
 * each with a name and its standings. Each standing hands off to
 * TeamStandingsFragmentSelections.__root behind a __typename check. Lists are declared innermost
 * first so each is initialized before the list that embeds it.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.RoundRobinGroup
import com.apollographql.apollo.confront.data.type.TeamStandings

object RoundRobinGroupPhaseFragmentSelections {
  /**
   * Apart from the groups layer above it, this list is the same per-standing selection used in
   * RoundRobinPhaseFragmentSelections.
   */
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
   * The teamStandings type is built from the inside out: notNull() gives TeamStandings!, list()
   * gives [TeamStandings!], and the final notNull() gives [TeamStandings!]!. A group must
   * therefore carry a list with no null entries, though the list may be empty. name is also
   * required.
   */
  private val __groups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teamStandings", 
      type = TeamStandings.type.notNull().list().notNull()
    ).selections(__teamStandings).build()
  )

  /**
   * groups is [RoundRobinGroup], so both the list and each group in it may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "groups", 
      type = RoundRobinGroup.type.list()
    ).selections(__groups).build()
  )
}
