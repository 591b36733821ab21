/*
 * Holds a phase's team standings, each a type name paired with its TeamStandingsFragment data.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class RoundRobinPhaseFragment(
  val teamStandings: List<TeamStanding>,
) : Fragment.Data {
  data class TeamStanding(
    val __typename: String,
    val teamStandingsFragment: TeamStandingsFragment,
  )
}
