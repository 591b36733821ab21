/*
 * Holds one match as read from an Apollo GraphQL fragment: nullable top-level fields plus small
 * wrapper classes that pair a __typename with nested fragment data.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.schedule.data.type.MatchMoment
import com.apollographql.apollo.schedule.data.type.WinnerResult

data class MatchData(
  val id: Int?,
  val moment: MatchMoment?,
  val startHour: String?,
  val firstContestant: FirstContestant?,
  val secondContestant: SecondContestant?,
  val result: WinnerResult?,
  val phase: Phase?,
  val scoreboard: Scoreboard?,
  val transmission: Transmission?,
  val liveWatchSources: List<LiveWatchSource?>?
) : Fragment.Data {
  /**
   * Athlete and team are both nullable, so check each one rather than assume which is present.
   */
  data class FirstContestant(
    val __typename: String,
    val contestantAthlete: ContestantAthlete?,
    val contestantTeam: ContestantTeam?
  )

  data class SecondContestant(
    val __typename: String,
    val contestantAthlete: ContestantAthlete?,
    val contestantTeam: ContestantTeam?
  )

  /**
   * Once a Phase exists, its championshipData is non-null. Only the Phase itself may be absent.
   */
  data class Phase(
    val __typename: String,
    val championshipData: ChampionshipData
  )

  data class Scoreboard(
    val __typename: String,
    val scoreboardData: ScoreboardData
  )

  /**
   * Unlike Phase and Scoreboard, this wrapper's data may be null even when the wrapper exists.
   */
  data class Transmission(
    val __typename: String,
    val transmissionData: TransmissionData?
  )

  data class LiveWatchSource(
    val __typename: String,
    val liveWatchSourcesData: LiveWatchSourcesData
  )
}
