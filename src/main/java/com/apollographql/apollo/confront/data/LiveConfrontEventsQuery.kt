/*
 * Describes a GraphQL query that fetches one live event by its URL, with its timer, videos, ads
 * data, match details and list of plays, and maps the JSON response into nested Kotlin data
 * classes. The Query implementation gives Apollo the operation text, name and id, a variables
 * writer for url, and a response adapter that builds Data. Each selection path gets its own class,
 * so Period1 and Match1 exist beside Period and Match. Fields backed by fragments pair a
 * __typename with the fragment object.
 */
package com.apollographql.apollo.confront.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.confront.data.adapter.LiveConfrontEventsQuery_ResponseAdapter
import com.apollographql.apollo.confront.data.adapter.LiveConfrontEventsQuery_VariablesAdapter
import com.apollographql.apollo.confront.data.fragment.CardPlayDetails
import com.apollographql.apollo.confront.data.fragment.GoalPlayDetails
import com.apollographql.apollo.confront.data.fragment.ImportantPlayDetails
import com.apollographql.apollo.confront.data.fragment.MatchFragment
import com.apollographql.apollo.confront.data.fragment.NormalPlayDetails
import com.apollographql.apollo.confront.data.fragment.PenaltyPlayDetails
import com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails
import com.apollographql.apollo.confront.data.fragment.TransmissionVideoFragment
import com.apollographql.apollo.confront.data.selections.LiveConfrontEventsQuerySelections
import com.apollographql.apollo.confront.data.type.PlayTypeID

/**
 * url is the only variable and fills the non-null $url argument of eventByUrl. Being a data class,
 * two queries with equal url compare equal.
 */
data class LiveConfrontEventsQuery(
  val url: String,
) : Query<LiveConfrontEventsQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID string, which stays the same for every url because variables
   * are sent separately.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the object adapter so the response's top-level JSON object is read into Data.
   */
  override fun adapter(): Adapter<Data> = LiveConfrontEventsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response shape from the schema's Query type down through the root selections.
   * Apollo uses it for field-based work such as normalized cache reads and writes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.confront.data.type.Query.type
  ).selections(LiveConfrontEventsQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates to the variables adapter, which writes url into the JSON variables object.
    // withDefaultValues is passed through unchanged.
    LiveConfrontEventsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * eventByUrl is nullable, so callers must handle a response that carries no event.
   */
  data class Data(
    val eventByUrl: EventByUrl?,
  ) : Query.Data

  /**
   * The non-null fields (id, status, transmissionVideos, match, plays) follow the schema. Under
   * GraphQL null propagation, a null in one of them makes the server null eventByUrl instead.
   */
  data class EventByUrl(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val url: String?,
    val status: String,
    val timerStatus: String?,
    val transmissionVideos: List<TransmissionVideo>,
    val period: Period?,
    val timerStart: String?,
    val currentTime: String?,
    val hasTimer: Boolean?,
    val adsData: AdsData?,
    val match: Match,
    val campinho: Campinho?,
    val matchSheet: MatchSheet?,
    val plays: Plays,
  )

  /**
   * Each entry holds the runtime type name plus the fields selected by transmissionVideoFragment.
   */
  data class TransmissionVideo(
    val __typename: String,
    val transmissionVideoFragment: TransmissionVideoFragment,
  )

  data class Period(
    val id: String,
    val label: String,
    val abbreviation: String,
  )

  data class Match(
    val __typename: String,
    val matchFragment: MatchFragment,
  )

  data class Campinho(
    val appURL: String?,
  )

  data class MatchSheet(
    val plainText: List<String?>?,
  )

  /**
   * edges may be null, and each edge and each node may also be null. Code walking plays must skip
   * null entries, not only an empty list.
   */
  data class Plays(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * Each play-detail fragment in the document has its own type condition, for example
   * goalPlayDetails on GoalTransmissionPlay. The node's __typename therefore decides which of
   * these nullable fields can be filled. createdAt is typed Any, so callers must check its runtime
   * type before using it.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val body: String,
    val title: String?,
    val createdAt: Any,
    val period: Period1,
    val moment: String?,
    val playType: PlayType,
    val videos: List<Video>,
    val transmission: Transmission,
    val normalPlayDetails: NormalPlayDetails?,
    val importantPlayDetails: ImportantPlayDetails?,
    val goalPlayDetails: GoalPlayDetails?,
    val cardPlayDetails: CardPlayDetails?,
    val substitutionPlayDetails: SubstitutionPlayDetails?,
    val penaltyPlayDetails: PenaltyPlayDetails?,
  )

  /**
   * Has the same fields as Period but is a separate type because it is selected under a play node,
   * not under the event.
   */
  data class Period1(
    val id: String,
    val label: String,
    val abbreviation: String,
  )

  /**
   * id is the PlayTypeID enum type, while label is free text.
   */
  data class PlayType(
    val id: PlayTypeID,
    val label: String,
  )

  /**
   * Every field here is nullable, including duration, so a video may carry no id or length.
   */
  data class Video(
    val id: Int?,
    val caption: String?,
    val duration: Duration?,
  )

  data class Duration(
    val formatted: String,
  )

  /**
   * Holds the scoreboard selected through each play's transmission. Only home and away are
   * fetched, with no penalty score, unlike matchFragment.
   */
  data class Transmission(
    val match: Match1,
  )

  data class Match1(
    val scoreboard: Scoreboard?,
  )

  data class Scoreboard(
    val home: Int?,
    val away: Int?,
  )

  /**
   * The wrapper class is also named AdsData, so the fragment type is written with its full package
   * to avoid the clash.
   */
  data class AdsData(
    val __typename: String,
    val adsData: com.apollographql.apollo.confront.data.fragment.AdsData,
  )

  companion object {
    // Stays the same for every url value because it identifies the operation text only.
    const val OPERATION_ID: String =
        "945e80a237e2b7308c27c918f56353efbe3b4f49bb65646a3d3881e1f12008ef"

    const val OPERATION_NAME: String = "LiveConfrontEventsQuery"

    // A getter, so the string is rebuilt on each access. It holds the query plus every fragment it
    // uses, including fragments nested inside others, such as teamFragment inside matchFragment.
    // matchAthleteFragment repeats substitutedBy five levels deep because GraphQL fragments cannot
    // recurse. Substitution chains longer than five are therefore cut off. Any change to the
    // selections must keep this text, the data classes and the adapters in step.
    val OPERATION_DOCUMENT: String
      get() = "query LiveConfrontEventsQuery(\$url: String!) { eventByUrl(url: \$url) { id title subtitle url status timerStatus transmissionVideos { __typename ...transmissionVideoFragment } period { id label abbreviation } timerStart currentTime hasTimer adsData { __typename ...adsData } match { __typename ...matchFragment } campinho { appURL } matchSheet { plainText } plays(first: 555) { edges { node { __typename id body title createdAt period { id label abbreviation } moment playType { id label } videos { id caption duration { formatted } } transmission { match { scoreboard { home away } } } ...normalPlayDetails ...importantPlayDetails ...goalPlayDetails ...cardPlayDetails ...substitutionPlayDetails ...penaltyPlayDetails } } } } }  fragment transmissionVideoFragment on TransmissionVideo { title description mediaType video { id programId serviceId subscriberOnly caption geofencing } }  fragment adsData on AdsData { adUnit adCmsID adCustomData adAccountID }  fragment teamFragment on Team { id name popularName slug abbreviation badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") colors { primary secondary tertiary } }  fragment matchAthleteBaseFragment on MatchAthlete { id name slug nickName popularName photoURL(filter: { size: x140 } ) contextualPhoto(filter: { kind: HIGHLIGHT } ) { url } position { initials description playAt } shirtNumber }  fragment matchAthleteFragment on MatchAthlete { __typename ...matchAthleteBaseFragment substitutedBy { __typename ...matchAthleteBaseFragment substitutedBy { __typename ...matchAthleteBaseFragment substitutedBy { __typename ...matchAthleteBaseFragment substitutedBy { __typename ...matchAthleteBaseFragment substitutedBy { __typename ...matchAthleteBaseFragment } } } } } }  fragment teamSquadFragment on TeamSquad { lineUp { __typename ...matchAthleteFragment } bench { __typename ...matchAthleteBaseFragment } formation coach { name popularName } }  fragment locationFragment on MatchLocation { name popularName }  fragment refereeFragment on MatchReferee { name popularName }  fragment transmissionFragment on TRTransmission { id broadcastStatus { id label } period { id label abbreviation } url }  fragment matchFragment on Match { id homeTeam { __typename ...teamFragment } awayTeam { __typename ...teamFragment } squads { homeTeam { __typename ...teamSquadFragment } awayTeam { __typename ...teamSquadFragment } isConfirmed } location { __typename ...locationFragment } referees { referee { __typename ...refereeFragment } assistants { __typename ...refereeFragment } fourthOfficial { __typename ...refereeFragment } } scoreboard { home away penalty { home away } } phase { id name format championshipEdition { id name currentPhase { id name format } championship { id name } } } transmission { __typename ...transmissionFragment } startDate startHour wo round }  fragment teamDetails on Team { id slug popularName abbreviation badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") colors { primary secondary tertiary } }  fragment athleteDetails on MatchAthlete { id name slug popularName shirtNumber photoURL(filter: { size: x80 } ) contextualPhoto(filter: { kind: HIGHLIGHT } ) { url } position { description } }  fragment normalPlayDetails on NormalTransmissionPlay { details { team { __typename ...teamDetails } athlete { __typename ...athleteDetails } } }  fragment importantPlayDetails on ImportantTransmissionPlay { details { team { __typename ...teamDetails } athlete { __typename ...athleteDetails } } }  fragment goalPlayDetails on GoalTransmissionPlay { goalDetails { team { __typename ...teamDetails } athlete { __typename ...athleteDetails } kind } }  fragment cardPlayDetails on CardTransmissionPlay { cardDetails { team { __typename ...teamDetails } athlete { __typename ...athleteDetails } kind } }  fragment substitutionPlayDetails on SubstitutionTransmissionPlay { substitutionDetails { team { __typename ...teamDetails } comingIn { __typename ...athleteDetails } leaving { __typename ...athleteDetails } } }  fragment penaltyPlayDetails on PenaltyTransmissionPlay { penaltyDetails { hasScored team { __typename ...teamDetails } athlete { __typename ...athleteDetails } } }"
  }
}
