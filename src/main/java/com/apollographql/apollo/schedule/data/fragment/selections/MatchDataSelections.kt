/*
 * Defines the field tree read for a match: id, moment, start hour, result, two contestants, phase,
 * scoreboard, transmission and a list of live watch sources. Every object field points at a
 * private child list, and each child list is a __typename field plus inline fragments that
 * delegate to other selections objects, so the match shape is assembled from shared pieces. The
 * private lists sit above __root because object properties initialize top to bottom.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.Contestant
import com.apollographql.apollo.schedule.data.type.EventsLiveWatchSource
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.MatchMoment
import com.apollographql.apollo.schedule.data.type.MatchTransmission
import com.apollographql.apollo.schedule.data.type.Phase
import com.apollographql.apollo.schedule.data.type.Scoreboard
import com.apollographql.apollo.schedule.data.type.WinnerResult

object MatchDataSelections {
  /**
   * A contestant may be an Athlete or a Team; __typename is read so the runtime can match it
   * against each fragment's possibleTypes and apply only the athlete or the team selections.
   */
  private val __firstContestant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Athlete",
      possibleTypes = listOf("Athlete")
    )
    .selections(ContestantAthleteSelections.__root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    )
    .selections(ContestantTeamSelections.__root)
    .build()
  )

  /**
   * Same shape as __firstContestant but a separate list, so an edit to one does not reach the
   * other contestant.
   */
  private val __secondContestant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Athlete",
      possibleTypes = listOf("Athlete")
    )
    .selections(ContestantAthleteSelections.__root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    )
    .selections(ContestantTeamSelections.__root)
    .build()
  )

  /**
   * Phase fields come from ChampionshipDataSelections and are applied only when __typename is
   * exactly Phase.
   */
  private val __phase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Phase",
      possibleTypes = listOf("Phase")
    )
    .selections(ChampionshipDataSelections.__root)
    .build()
  )

  /**
   * Reuses ScoreboardDataSelections, which adds the home, away and penalty counts, under a
   * Scoreboard type condition.
   */
  private val __scoreboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Scoreboard",
      possibleTypes = listOf("Scoreboard")
    )
    .selections(ScoreboardDataSelections.__root)
    .build()
  )

  /**
   * The type condition is TRTransmission, not the field's declared MatchTransmission type, so
   * these fields are read only when the returned __typename equals TRTransmission.
   */
  private val __transmission: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TRTransmission",
      possibleTypes = listOf("TRTransmission")
    )
    .selections(TransmissionDataSelections.__root)
    .build()
  )

  /**
   * Applied to each element of the liveWatchSources list; __typename is read per element, so every
   * element is matched against EventsLiveWatchSource on its own.
   */
  private val __liveWatchSources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EventsLiveWatchSource",
      possibleTypes = listOf("EventsLiveWatchSource")
    )
    .selections(LiveWatchSourcesDataSelections.__root)
    .build()
  )

  /**
   * No field here is marked notNull, id included; a null object field simply leaves its whole
   * subtree absent.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "moment",
      type = MatchMoment.type
    ).build(),
    CompiledField.Builder(
      name = "startHour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstContestant",
      type = Contestant.type
    )
    .selections(__firstContestant)
    .build(),
    CompiledField.Builder(
      name = "secondContestant",
      type = Contestant.type
    )
    .selections(__secondContestant)
    .build(),
    CompiledField.Builder(
      name = "result",
      type = WinnerResult.type
    ).build(),
    CompiledField.Builder(
      name = "phase",
      type = Phase.type
    )
    .selections(__phase)
    .build(),
    CompiledField.Builder(
      name = "scoreboard",
      type = Scoreboard.type
    )
    .selections(__scoreboard)
    .build(),
    CompiledField.Builder(
      name = "transmission",
      type = MatchTransmission.type
    )
    .selections(__transmission)
    .build(),
    CompiledField.Builder(
      name = "liveWatchSources",
      type = EventsLiveWatchSource.type.list()
    )
    .selections(__liveWatchSources)
    .build()
  )
}
