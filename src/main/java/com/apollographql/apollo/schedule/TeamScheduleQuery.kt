package com.apollographql.apollo.schedule

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.schedule.adapter.TeamScheduleQuery_ResponseAdapter
import com.apollographql.apollo.schedule.adapter.TeamScheduleQuery_VariablesAdapter
import com.apollographql.apollo.schedule.fragment.Events
import com.apollographql.apollo.schedule.fragment.MatchFields
import com.apollographql.apollo.schedule.fragment.TeamFields
import com.apollographql.apollo.schedule.selections.TeamScheduleQuerySelections

/**
 * A query called TeamSchedule
 */
data class TeamScheduleQuery(
  val id: Int,
) : Query<TeamScheduleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = TeamScheduleQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    TeamScheduleQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The root is named "data" and typed as the schema Query, with selections from
   * TeamScheduleQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.schedule.type.Query.type
  )
  .selections(TeamScheduleQuerySelections.__root)
  .build()

  /**
   * teamSchedule is null when the aliased team field resolves to null.
   */
  data class Data(
    val teamSchedule: TeamSchedule?,
  ) : Query.Data

  /**
   * teamFields is non-null because ...TeamFields is spread on the team object with no type
   * condition.
   */
  data class TeamSchedule(
    val __typename: String,
    val featuredMatch: FeaturedMatch?,
    val championshipsEditions: List<ChampionshipsEdition?>?,
    val teamFields: TeamFields,
  )

  data class FeaturedMatch(
    val __typename: String,
    val matchFields: MatchFields,
  )

  data class ChampionshipsEdition(
    val name: String,
    val championship: Championship?,
    val currentPhase: CurrentPhase?,
  )

  data class Championship(
    val name: String?,
  )

  data class CurrentPhase(
    val name: String?,
    val type: String?,
    val format: String?,
    val agenda: Agenda?,
  )

  /**
   * Each list comes from one aliased items(filter:) call, one per moment (PAST, NOW, FUTURE). The
   * lists are non-null, but each entry's events may be null.
   */
  data class Agenda(
    val past: List<Past?>,
    val now: List<Now?>,
    val future: List<Future?>,
  )

  /**
   * Past, Now and Future share one shape but stay separate types, one per alias in the document.
   */
  data class Past(
    val __typename: String,
    val events: Events?,
  )

  data class Now(
    val __typename: String,
    val events: Events?,
  )

  data class Future(
    val __typename: String,
    val events: Events?,
  )

  companion object {
    const val OPERATION_ID: String =
        "f6d2216ede887787abd441882eaf44280b8cb0d5d4b8929b4c9b44da2141daff"

    /**
     * Kept as a getter, so the string is rebuilt on each access. The \$ escapes keep $id literal
     * rather than a Kotlin template. The aliases teamSchedule, past, now and future give the
     * property names used by Data and Agenda.
     */
    val OPERATION_DOCUMENT: String
      get() = "query TeamSchedule(\$id: Int!) { teamSchedule: team(id: \$id) { __typename ...TeamFields featuredMatch { __typename ...MatchFields } championshipsEditions { name championship { name } currentPhase { name type format agenda { past: items(filter: { moment: PAST } ) { __typename ...Events } now: items(filter: { moment: NOW } ) { __typename ...Events } future: items(filter: { moment: FUTURE } ) { __typename ...Events } } } } } }  fragment TeamFields on Team { __typename id name popularName slug abbreviation badge(format: \"60x60\") gender }  fragment ScoreboardFields on Scoreboard { __typename home away }  fragment PenaltyFields on Penalty { __typename home away }  fragment TrFields on TRTransmission { __typename id title subtitle url timerStatus period { __typename id label } timerStart currentTime hasTimer broadcastStatus { id } }  fragment MatchFields on Match { __typename startDate startHour moment phase { __typename name format type championshipEdition { name championship { name } } } round homeTeam { __typename ...TeamFields } awayTeam { __typename ...TeamFields } winner { __typename ...TeamFields } scoreboard { __typename ...ScoreboardFields penalty { __typename ...PenaltyFields } } transmission { __typename ...TrFields } }  fragment Events on SoccerEvent { __typename match { __typename ...MatchFields } }"

    const val OPERATION_NAME: String = "TeamSchedule"
  }
}
