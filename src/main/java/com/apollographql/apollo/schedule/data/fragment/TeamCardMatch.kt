/*
 * Holds one match as an immutable value tree for Fragment.Data, with nested fragments wrapped in
 * small classes that carry their GraphQL __typename.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.schedule.data.type.MatchMoment

/**
 * Both liveWatchSources and each of its entries may be null, so iteration needs two null checks.
 */
data class TeamCardMatch(
  val id: Int?,
  val moment: MatchMoment?,
  val startHour: String?,
  val startDate: String?,
  val firstContestant: FirstContestant?,
  val secondContestant: SecondContestant?,
  val phase: Phase?,
  val scoreboard: Scoreboard?,
  val transmission: Transmission?,
  val liveWatchSources: List<LiveWatchSource?>?
) : Fragment.Data {
  /**
   * Either, both or neither contestant fragment may be set, so callers check each.
   */
  data class FirstContestant(
    val __typename: String,
    val teamCardContestantAthlete: TeamCardContestantAthlete?,
    val teamCardContestantTeam: TeamCardContestantTeam?
  )

  data class SecondContestant(
    val __typename: String,
    val teamCardContestantAthlete: TeamCardContestantAthlete?,
    val teamCardContestantTeam: TeamCardContestantTeam?
  )

  /**
   * A championship name sits three levels deep, reached by a null-safe chain through phase and
   * championshipEdition.
   */
  data class Phase(
    val championshipEdition: ChampionshipEdition?
  )

  data class ChampionshipEdition(
    val championship: Championship?
  )

  data class Championship(
    val id: Int?,
    val name: String?
  )

  /**
   * Unlike Transmission, this wrapper and LiveWatchSource require their fragment to be non-null.
   */
  data class Scoreboard(
    val __typename: String,
    val teamCardScoreboard: TeamCardScoreboard
  )

  data class Transmission(
    val __typename: String,
    val teamCardTransmission: TeamCardTransmission?
  )

  data class LiveWatchSource(
    val __typename: String,
    val teamCardLiveSource: TeamCardLiveSource
  )
}
