/*
 * Describes a GraphQL query that fetches championship schedules for one date, with each schedule's
 * events split into past, current and future lists, along with the typed shapes the reply is read
 * into. The query object gives the Apollo runtime its id, document text and name. It writes its
 * date variable through the variables adapter and returns the response adapter that builds Data
 * from the JSON reply. rootField links the response root to the selection tree that describes it.
 */
package com.apollographql.apollo.schedule

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.schedule.adapter.ChampionshipScheduleQuery_ResponseAdapter
import com.apollographql.apollo.schedule.adapter.ChampionshipScheduleQuery_VariablesAdapter
import com.apollographql.apollo.schedule.fragment.Events
import com.apollographql.apollo.schedule.selections.ChampionshipScheduleQuerySelections

/**
 * date fills the $date variable of the document and is written out by the variables adapter
 * together with the custom scalar adapters it is given.
 */
data class ChampionshipScheduleQuery(
  val date: Any
) : Query<ChampionshipScheduleQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "00eb247bfbfec36ba5efcab8164918521d759689bda50200fe60695ee3efc154"

    const val OPERATION_NAME: String = "ChampionshipScheduleQuery"

    /**
     * The document aliases championshipsAgenda as championshipSchedules, and aliases items three
     * times as past, now and future, each with its own moment filter. Those aliases are the
     * property names the Data classes below carry.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query ChampionshipScheduleQuery(\$date: Date!) { championshipSchedules: championshipsAgenda(filter: { date: \$date } ) { championship { name } past: items(filter: { moment: PAST } ) { __typename ...Events } now: items(filter: { moment: NOW } ) { __typename ...Events } future: items(filter: { moment: FUTURE } ) { __typename ...Events } } }  fragment TeamFields on Team { __typename id name popularName slug abbreviation badge(format: \"60x60\") gender }  fragment ScoreboardFields on Scoreboard { __typename home away }  fragment PenaltyFields on Penalty { __typename home away }  fragment TrFields on TRTransmission { __typename id title subtitle url timerStatus period { __typename id label } timerStart currentTime hasTimer broadcastStatus { id } }  fragment MatchFields on Match { __typename startDate startHour moment phase { __typename name format type championshipEdition { name championship { name } } } round homeTeam { __typename ...TeamFields } awayTeam { __typename ...TeamFields } winner { __typename ...TeamFields } scoreboard { __typename ...ScoreboardFields penalty { __typename ...PenaltyFields } } transmission { __typename ...TrFields } }  fragment Events on SoccerEvent { __typename match { __typename ...MatchFields } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this so the adapter reads date from the instance, and forwards withDefaultValues
    // unchanged.
    ChampionshipScheduleQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ChampionshipScheduleQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.schedule.type.Query.type
  )
    .selections(ChampionshipScheduleQuerySelections.__root)
    .build()

  data class Championship(
    val name: String?
  )

  /**
   * events is nullable, so an item may come back without the Events fragment even though
   * __typename is always present.
   */
  data class Past(
    val __typename: String,
    val events: Events?
  )

  data class Now(
    val __typename: String,
    val events: Events?
  )

  data class Future(
    val __typename: String,
    val events: Events?
  )

  /**
   * Each list is non-null, but its elements are nullable, so a present list can still hold null
   * entries.
   */
  data class ChampionshipSchedule(
    val championship: Championship?,
    val past: List<Past?>,
    val now: List<Now?>,
    val future: List<Future?>
  )

  /**
   * championshipSchedules is null when the whole field is null, and any single schedule in it may
   * also be null.
   */
  data class Data(
    val championshipSchedules: List<ChampionshipSchedule?>?
  ) : Query.Data
}
