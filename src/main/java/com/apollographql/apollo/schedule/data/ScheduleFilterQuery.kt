/*
 * Describes one GraphQL query that fetches a date-filtered agenda and gives the runtime its
 * identifier, name, full document text, response adapter, root field and variable serialization.
 * The `data` constructor value is sent as the `$data` variable through the generated variables
 * adapter. The response adapter parses the reply into Data, then Agenda, which holds three lists
 * of the same `items` field, aliased past, now and future and filtered by moment. Each list entry
 * pairs its `__typename` with the shared Event fragment.
 */
package com.apollographql.apollo.schedule.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.schedule.data.adapter.ScheduleFilterQuery_ResponseAdapter
import com.apollographql.apollo.schedule.data.adapter.ScheduleFilterQuery_VariablesAdapter
import com.apollographql.apollo.schedule.data.fragment.Event
import com.apollographql.apollo.schedule.data.selections.ScheduleFilterQuerySelections

@StabilityInferred(parameters = 0)
data class ScheduleFilterQuery(
  val data: Any
) : Query<ScheduleFilterQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the generated Data adapter so it reads a JSON object; the runtime uses this
   * adapter to turn the response's data object into Data.
   */
  override fun adapter(): Adapter<Data> = ScheduleFilterQuery_ResponseAdapter.Data.obj()

  /**
   * Root field named "data" of the schema's Query type, carrying the selection tree from
   * ScheduleFilterQuerySelections.__root so that response fields can be matched to the selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.apollographql.apollo.schedule.data.type.Query.type
      ).selections(ScheduleFilterQuerySelections.__root)
      .build()

  /**
   * The writer, the custom scalar adapters and the withDefaultValues flag are all passed through
   * unchanged, so the variables adapter alone decides what is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ScheduleFilterQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  @StabilityInferred(parameters = 0)
  data class Data(
    val agenda: Agenda
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  data class Agenda(
    val past: List<Past?>,
    val now: List<Now?>,
    val future: List<Future?>
  )

  /**
   * Past, Now and Future have the same shape; each gets its own type because each comes from a
   * separate alias.
   */
  @StabilityInferred(parameters = 0)
  data class Past(
    val __typename: String,
    val event: Event
  )

  @StabilityInferred(parameters = 0)
  data class Now(
    val __typename: String,
    val event: Event
  )

  @StabilityInferred(parameters = 0)
  data class Future(
    val __typename: String,
    val event: Event
  )

  companion object {
    /**
     * Fixed identifier returned by id(), next to the full text that document() returns.
     */
    const val OPERATION_ID: String =
        "5800583f81929d7f602b2bc611b686fec72481b11b5e786a469ec70056c3afba"

    /**
     * Joins the query with every fragment it reaches, directly or through Event, and builds the
     * string again on each access. `${'$'}` puts a literal dollar sign in the text, so `$data`
     * stays a GraphQL variable and is not read as a Kotlin template. In CeremonyEventData, sport
     * and category are aliased as esporte and categoria.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ScheduleFilterQuery(${'$'}data: Date!) { agenda(filter: { date: ${'$'}data } ) { past: items(filter: { moment: PAST } ) { __typename ...Event } now: items(filter: { moment: NOW } ) { __typename ...Event } future: items(filter: { moment: FUTURE } ) { __typename ...Event } } }  " +
          "fragment EditorialDataFragment on EditorialData { video { id } url logo { url } hasLiveCoverage }  " +
          "fragment ContestantAthlete on Athlete { popularName represents { flag { png { x2 { url } } svg { url } } } }  " +
          "fragment ContestantTeam on Team { popularName badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") }  " +
          "fragment ChampionshipData on Phase { championshipEdition { championship { name popularName alternativeName } } }  " +
          "fragment ScoreboardData on Scoreboard { home away penalty { home away } }  " +
          "fragment TransmissionData on TRTransmission { url hasPreGame currentTime featuredVideo { id } period { id label abbreviation } broadcastStatus { id label } }  " +
          "fragment LiveWatchSourcesData on EventsLiveWatchSource { name cta officialLogoUrl }  " +
          "fragment MatchData on Match { id moment startHour firstContestant { __typename ...ContestantAthlete ...ContestantTeam } secondContestant { __typename ...ContestantAthlete ...ContestantTeam } result phase { __typename ...ChampionshipData } scoreboard { __typename ...ScoreboardData } transmission { __typename ...TransmissionData } liveWatchSources { __typename ...LiveWatchSourcesData } }  " +
          "fragment MatchEventData on MatchEventKind { sport { name } category { name } editorialData { __typename ...EditorialDataFragment } match { __typename ...MatchData } }  " +
          "fragment ConfrontationData on Confrontation { startHour result canceled suspended phase { __typename ...ChampionshipData } liveWatchSources { __typename ...LiveWatchSourcesData } }  " +
          "fragment ConfrontationEventData on ConfrontationEventKind { sport { name } category { name } editorialData { __typename ...EditorialDataFragment } confrontation { __typename ...ConfrontationData } }  " +
          "fragment DisputeData on Dispute { name order startHour moment phase { __typename ...ChampionshipData } liveWatchSources { __typename ...LiveWatchSourcesData } }  " +
          "fragment DisputeEventData on DisputeEventKind { sport { name } category { name } editorialData { __typename ...EditorialDataFragment } dispute { __typename ...DisputeData } }  " +
          "fragment CeremonyEventData on CeremonyEventKind { esporte: sport { name } categoria: category { name } editorialData { __typename ...EditorialDataFragment } ceremony { title startHour liveWatchSources { __typename ...LiveWatchSourcesData } } }  " +
          "fragment Event on AgendaItem { __typename ...MatchEventData ...ConfrontationEventData ...DisputeEventData ...CeremonyEventData }"

    /**
     * Returned by name() and matches the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ScheduleFilterQuery"
  }
}
