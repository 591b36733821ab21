/*
 * Holds a penalty result: whether it scored, the team, and an optional athlete, each pairing its
 * __typename with shared detail data.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class PenaltyPlayDetails(
  val penaltyDetails: PenaltyDetails
) : Fragment.Data {
  data class PenaltyDetails(
    val hasScored: Boolean,
    val team: Team,
    val athlete: Athlete?
  )

  data class Team(
    val __typename: String,
    val teamDetails: TeamDetails
  )

  data class Athlete(
    val __typename: String,
    val athleteDetails: AthleteDetails
  )
}
