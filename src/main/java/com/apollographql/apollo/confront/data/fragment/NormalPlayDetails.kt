/*
 * Holds the parsed NormalPlayDetails fragment: a required details object whose team and athlete
 * are each optional, each wrapping its own fragment data.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class NormalPlayDetails(
  val details: Details
) : Fragment.Data {
  data class Details(
    val team: Team?,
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
