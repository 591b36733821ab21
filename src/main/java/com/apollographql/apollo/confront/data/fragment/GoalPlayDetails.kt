/*
 * Holds the parsed goal-play fragment as immutable data: goal details with a required team, an
 * optional athlete and a goal kind, where team and athlete each keep their __typename beside a
 * nested fragment object.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.confront.data.type.GoalKind

@StabilityInferred(parameters = 1)
data class GoalPlayDetails(
  val goalDetails: GoalDetails,
) : Fragment.Data {
  /**
   * Unlike the card-play details, team here is non-null, so a response must always supply it.
   */
  @StabilityInferred(parameters = 1)
  data class GoalDetails(
    val team: Team,
    val athlete: Athlete?,
    val kind: GoalKind,
  )

  @StabilityInferred(parameters = 1)
  data class Team(
    val __typename: String,
    val teamDetails: TeamDetails,
  )

  @StabilityInferred(parameters = 1)
  data class Athlete(
    val __typename: String,
    val athleteDetails: AthleteDetails,
  )
}
