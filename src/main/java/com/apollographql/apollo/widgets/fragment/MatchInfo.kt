/*
 * Holds one match as read from a GraphQL fragment: start date and hour, moment, scoreboard,
 * transmission, and both teams as TeamData. The championship name is reached through Phase, then
 * ChampionshipEdition, then Championship, and any link in that chain may be null.
 */
package com.apollographql.apollo.widgets.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.widgets.type.MatchMoment

data class MatchInfo(
  val phase: Phase?,
  val startDate: String?,
  val startHour: String?,
  val moment: MatchMoment?,
  val homeTeam: HomeTeam?,
  val awayTeam: AwayTeam?,
  val scoreboard: Scoreboard?,
  val transmission: Transmission?
) : Fragment.Data {
  data class Phase(
    val championshipEdition: ChampionshipEdition?
  )

  data class ChampionshipEdition(
    val championship: Championship?
  )

  data class Championship(
    val popularName: String?,
    val alternativeName: String?
  )

  data class HomeTeam(
    val __typename: String,
    val teamData: TeamData
  )

  data class AwayTeam(
    val __typename: String,
    val teamData: TeamData
  )

  /**
   * Penalty keeps its own home and away counts beside the regular score, and any of them may be
   * null.
   */
  data class Scoreboard(
    val home: Int?,
    val away: Int?,
    val penalty: Penalty?
  )

  data class Transmission(
    val __typename: String,
    val onTRTransmission: OnTRTransmission?
  )

  data class Penalty(
    val home: Int?,
    val away: Int?
  )

  data class OnTRTransmission(
    val url: String?
  )
}
