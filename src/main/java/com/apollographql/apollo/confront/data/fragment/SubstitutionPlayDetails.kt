/*
 * Holds the data of a substitution play: an optional team plus the incoming and outgoing athletes,
 * each keeping its __typename alongside the nested fragment data that describes it.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class SubstitutionPlayDetails(
  val substitutionDetails: SubstitutionDetails
) : Fragment.Data {
  data class SubstitutionDetails(
    val team: Team?,
    val comingIn: ComingIn,
    val leaving: Leaving
  )

  data class Team(
    val __typename: String,
    val teamDetails: TeamDetails
  )

  data class ComingIn(
    val __typename: String,
    val athleteDetails: AthleteDetails
  )

  data class Leaving(
    val __typename: String,
    val athleteDetails: AthleteDetails
  )
}
