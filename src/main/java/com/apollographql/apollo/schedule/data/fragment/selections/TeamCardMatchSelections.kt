/*
 * Describes, as a tree of compiled GraphQL selections, which fields a team-card match fragment
 * reads: the public __root lists the match's own fields, and each object-typed field is linked to
 * its child list through selections(). Contestant, scoreboard, transmission and live-source fields
 * hand their inner fields to the __root lists of other selection objects, attached through
 * fragments with type conditions. Kotlin initializes an object's properties in declaration order,
 * so each private child list must be declared above every list that uses it. Otherwise the parent
 * would capture a null list.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.Championship
import com.apollographql.apollo.schedule.data.type.ChampionshipEdition
import com.apollographql.apollo.schedule.data.type.Contestant
import com.apollographql.apollo.schedule.data.type.EventsLiveWatchSource
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.GraphQLString
import com.apollographql.apollo.schedule.data.type.MatchMoment
import com.apollographql.apollo.schedule.data.type.MatchTransmission
import com.apollographql.apollo.schedule.data.type.Phase
import com.apollographql.apollo.schedule.data.type.Scoreboard

public object TeamCardMatchSelections {
  /**
   * __typename is selected next to the Athlete and Team fragments so the runtime can match its
   * value against possibleTypes. For example, "Team" applies only
   * TeamCardContestantTeamSelections.__root, and "Athlete" applies only the athlete list. Any
   * other value leaves just __typename.
   */
  private val __firstContestant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Athlete",
      possibleTypes = listOf("Athlete")
    ).selections(TeamCardContestantAthleteSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(TeamCardContestantTeamSelections.__root).build()
  )

  /**
   * Same content as __firstContestant but a separate list instance, so editing one contestant's
   * selections does not change the other's.
   */
  private val __secondContestant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Athlete",
      possibleTypes = listOf("Athlete")
    ).selections(TeamCardContestantAthleteSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(TeamCardContestantTeamSelections.__root).build()
  )

  /**
   * Both fields are nullable, so a championship with a missing id or name still reads without
   * error.
   */
  private val __championship: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Middle step of the phase → championshipEdition → championship chain, which is declared
   * innermost-first because of initialization order.
   */
  private val __championshipEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "championship",
      type = Championship.type
    ).selections(__championship).build()
  )

  /**
   * Only championshipEdition is selected on a phase, so nothing else about the phase is read.
   */
  private val __phase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "championshipEdition",
      type = ChampionshipEdition.type
    ).selections(__championshipEdition).build()
  )

  /**
   * The fragment's type condition is Scoreboard, the same as the field's declared type. A
   * scoreboard whose __typename is "Scoreboard" therefore always gets
   * TeamCardScoreboardSelections.__root.
   */
  private val __scoreboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Scoreboard",
      possibleTypes = listOf("Scoreboard")
    ).selections(TeamCardScoreboardSelections.__root).build()
  )

  /**
   * The field is typed MatchTransmission, but only the TRTransmission fragment carries fields. A
   * transmission whose __typename is anything else yields only __typename.
   */
  private val __transmission: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TRTransmission",
      possibleTypes = listOf("TRTransmission")
    ).selections(TeamCardTransmissionSelections.__root).build()
  )

  /**
   * Applied to each element of the liveWatchSources list, not to the list as a whole.
   */
  private val __liveWatchSources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EventsLiveWatchSource",
      possibleTypes = listOf("EventsLiveWatchSource")
    ).selections(TeamCardLiveSourceSelections.__root).build()
  )

  /**
   * Every field here is nullable, including id. liveWatchSources is a nullable list of nullable
   * elements (list() without notNull), so an empty list, a null list and null entries are all
   * accepted.
   */
  public val __root: List<CompiledSelection> = listOf(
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
      name = "startDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstContestant",
      type = Contestant.type
    ).selections(__firstContestant).build(),
    CompiledField.Builder(
      name = "secondContestant",
      type = Contestant.type
    ).selections(__secondContestant).build(),
    CompiledField.Builder(
      name = "phase",
      type = Phase.type
    ).selections(__phase).build(),
    CompiledField.Builder(
      name = "scoreboard",
      type = Scoreboard.type
    ).selections(__scoreboard).build(),
    CompiledField.Builder(
      name = "transmission",
      type = MatchTransmission.type
    ).selections(__transmission).build(),
    CompiledField.Builder(
      name = "liveWatchSources",
      type = EventsLiveWatchSource.type.list()
    ).selections(__liveWatchSources).build()
  )
}
