/*
 * Holds one match as returned by an Apollo GraphQL fragment, as immutable data classes
 * implementing Fragment.Data. Each nested class mirrors a nested selection, and nullable
 * properties mirror fields the server may omit.
 */
package com.apollographql.apollo.schedule.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.schedule.type.MatchMoment

data class MatchFields(
  val __typename: String,
  val startDate: String?,
  val startHour: String?,
  val moment: MatchMoment?,
  val phase: Phase?,
  val round: Int?,
  val homeTeam: HomeTeam?,
  val awayTeam: AwayTeam?,
  val winner: Winner?,
  val scoreboard: Scoreboard?,
  val transmission: Transmission?
) : Fragment.Data {
  data class Phase(
    val __typename: String,
    val name: String?,
    val format: String?,
    val type: String?,
    val championshipEdition: ChampionshipEdition?
  )

  data class ChampionshipEdition(
    val name: String,
    val championship: Championship?
  )

  data class Championship(
    val name: String?
  )

  /**
   * HomeTeam, AwayTeam and Winner share one shape. Each wraps non-null TeamFields, so a missing
   * team shows up as a null outer property.
   */
  data class HomeTeam(
    val __typename: String,
    val teamFields: TeamFields
  )

  data class AwayTeam(
    val __typename: String,
    val teamFields: TeamFields
  )

  data class Winner(
    val __typename: String,
    val teamFields: TeamFields
  )

  /**
   * Penalty may be null while scoreboardFields is always present.
   */
  data class Scoreboard(
    val __typename: String,
    val penalty: Penalty?,
    val scoreboardFields: ScoreboardFields
  )

  data class Penalty(
    val __typename: String,
    val penaltyFields: PenaltyFields
  )

  /**
   * Unlike the other wrappers, trFields here is nullable.
   */
  data class Transmission(
    val __typename: String,
    val trFields: TrFields?
  )
}
