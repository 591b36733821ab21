/*
 * Holds a play's optional team and athlete, each keeping its __typename beside the data of the
 * TeamDetails or AthleteDetails fragment.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

public data class ImportantPlayDetails(
  public val details: Details,
) : Fragment.Data {
  public data class Details(
    public val team: Team?,
    public val athlete: Athlete?,
  )

  public data class Team(
    public val __typename: String,
    public val teamDetails: TeamDetails,
  )

  public data class Athlete(
    public val __typename: String,
    public val athleteDetails: AthleteDetails,
  )
}
