/*
 * Models knockout-phase data as nested immutable values: brackets hold named match lists, and each
 * match bundles its dates, teams, scoreboard, broadcast, winner and moment. Team and broadcast
 * entries pair a __typename string with a reused fragment.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.confront.data.type.MatchMoment

data class KnockoutPhaseFragment(
  val brackets: List<Bracket?>?
) : Fragment.Data {
  data class Bracket(
    val name: String?,
    val matches: List<Match>?
  )

  data class Match(
    val suspended: Boolean?,
    val startDate: String?,
    val startHour: String?,
    val awayTeam: AwayTeam?,
    val homeTeam: HomeTeam?,
    val scoreboard: Scoreboard?,
    val transmission: Transmission?,
    val winner: Winner?,
    val moment: MatchMoment?
  )

  data class AwayTeam(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  data class HomeTeam(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  /**
   * The penalty counts sit in their own nested value, apart from the regular home and away score,
   * so either can be null on its own.
   */
  data class Scoreboard(
    val home: Int?,
    val away: Int?,
    val penalty: Penalty?
  )

  data class Transmission(
    val __typename: String,
    val transmissionFragment: TransmissionFragment?
  )

  data class Winner(
    val id: Int
  )

  data class Penalty(
    val home: Int?,
    val away: Int?
  )
}
