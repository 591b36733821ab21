package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.confront.data.type.MatchFinalResult

/**
 * Represents the history of a team.
 * This fragment provides information about standings, match results, and statistics.
 *
 * @property standings The team's standings.
 * @property lastMatchesResults Results of the team's last matches.
 * @property statistics Statistics of the team.
 */
@StabilityInferred(parameters = 0)
data class TeamHistoryFragment(
  val __typename: String,
  val standings: TeamHistoryFragment.Standings?,
  val lastMatchesResults: List<MatchFinalResult?>?,
  val statistics: TeamHistoryFragment.Statistics?,
) : Fragment.Data {
  /**
   * Standings and Statistics carry their own __typename beside the nested fragment. The outer
   * properties may be null, but a present wrapper always holds its fragment.
   */
  @StabilityInferred(parameters = 1)
  data class Standings(
    val __typename: String,
    val teamStandings: TeamStandings,
  )

  @StabilityInferred(parameters = 1)
  data class Statistics(
    val __typename: String,
    val teamStatistics: TeamStatistics,
  )
}
