/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that fetches one date's agenda as three
 * aliased item lists (past, now, future). The runtime reads id, name and document from the
 * companion constants and writes the date variable through the variables adapter. It parses the
 * reply into the nested data classes using the response adapter and the compiled selections.
 */
package com.apollographql.apollo.schedule

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.schedule.adapter.ScheduleQuery_ResponseAdapter
import com.apollographql.apollo.schedule.adapter.ScheduleQuery_VariablesAdapter
import com.apollographql.apollo.schedule.fragment.Events
import com.apollographql.apollo.schedule.selections.ScheduleQuerySelections

/**
 * The date is typed Any to match the document's Date! scalar, so writing it depends on the
 * customScalarAdapters passed to serializeVariables.
 */
data class ScheduleQuery(
    val date: Any
) : Query<ScheduleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Describes the reply's root "data" object as the schema Query type, with the field tree taken
   * from the generated selections.
   */
  override fun rootField(): CompiledField =
          CompiledField.Builder(name = "data", type = com.apollographql.apollo.schedule.type.Query.type
          ).selections(selections = ScheduleQuerySelections.__root
          ).build()

  /**
   * obj() wraps the Data adapter so it reads and writes the enclosing JSON object around the
   * fields.
   */
  override fun adapter(): Adapter<Data> = ScheduleQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ScheduleQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * List elements are nullable, so a null entry in any list is kept as null.
   */
  data class Agenda(
    val __typename: String,
    val past: List<Past?>,
    val now: List<Now?>,
    val future: List<Future?>
  )

  data class Data(
    val agenda: Agenda
  ) : Query.Data

  /**
   * Past, Now and Future have the same shape; they differ only by the moment filter each alias
   * applies in the document.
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

  companion object {
    const val OPERATION_ID: String =
            "4130a642f521ff9d458cd5838fe6e791a2c292145b5bd3d6ade8567116afb6c2"

    const val OPERATION_NAME: String = "ScheduleQuery"

    /**
     * The query is followed by every fragment it uses, directly or through nesting. Events pulls
     * in MatchFields, which pulls in the team, scoreboard, penalty and transmission fragments; \$
     * keeps $date literal in the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() =
            "query ScheduleQuery(\$date: Date!) { agenda(filter: { date: \$date } ) { __typename past: items(filter: { moment: PAST } ) { __typename ...Events } now: items(filter: { moment: NOW } ) { __typename ...Events } future: items(filter: { moment: FUTURE } ) { __typename ...Events } } }  fragment TeamFields on Team { __typename id name popularName slug abbreviation badge(format: \"60x60\") gender }  fragment ScoreboardFields on Scoreboard { __typename home away }  fragment PenaltyFields on Penalty { __typename home away }  fragment TrFields on TRTransmission { __typename id title subtitle url timerStatus period { __typename id label } timerStart currentTime hasTimer broadcastStatus { id } }  fragment MatchFields on Match { __typename startDate startHour moment phase { __typename name format type championshipEdition { name championship { name } } } round homeTeam { __typename ...TeamFields } awayTeam { __typename ...TeamFields } winner { __typename ...TeamFields } scoreboard { __typename ...ScoreboardFields penalty { __typename ...PenaltyFields } } transmission { __typename ...TrFields } }  fragment Events on SoccerEvent { __typename match { __typename ...MatchFields } }"
  }
}
