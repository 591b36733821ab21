/*
 * Holds parsed squad data: nullable lists of starters and substitutes, each pairing a __typename
 * with an athlete fragment, plus an optional formation and coach names.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamSquadFragment(
  val lineUp: List<LineUp?>?,
  val bench: List<Bench?>?,
  val formation: String?,
  val coach: Coach?
) : Fragment.Data {
  data class LineUp(
    val __typename: String,
    val matchAthleteFragment: MatchAthleteFragment
  )

  data class Bench(
    val __typename: String,
    val matchAthleteBaseFragment: MatchAthleteBaseFragment
  )

  data class Coach(
    val name: String?,
    val popularName: String?
  )
}
