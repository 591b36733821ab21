/*
 * Holds a group phase as an optional list of optional named groups, each pairing type names with
 * team standings.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class RoundRobinGroupPhaseFragment(
  val groups: List<Group?>?,
) : Fragment.Data {
  data class Group(
    val name: String,
    val teamStandings: List<TeamStanding>,
  )

  data class TeamStanding(
    val __typename: String,
    val teamStandingsFragment: TeamStandingsFragment,
  )
}
