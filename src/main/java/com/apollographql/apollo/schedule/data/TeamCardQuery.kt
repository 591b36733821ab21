/*
 * Describes a GraphQL query that fetches one team's card, sending `teamId` as its only variable.
 * The query text, name and id come from the companion constants. Response JSON is read into the
 * nested data classes by the response adapter. The featured match is carried as the
 * `teamCardMatch` fragment. `rootField` gives the same selection tree in compiled form, starting
 * from the schema's Query type.
 */
package com.apollographql.apollo.schedule.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.schedule.data.adapter.TeamCardQuery_ResponseAdapter
import com.apollographql.apollo.schedule.data.adapter.TeamCardQuery_VariablesAdapter
import com.apollographql.apollo.schedule.data.fragment.TeamCardMatch
import com.apollographql.apollo.schedule.data.selections.TeamCardQuerySelections

data class TeamCardQuery(
  val teamId: Int
) : Query<TeamCardQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Parsing goes through the generated `Data` adapter, which builds the nested classes below from
   * the response.
   */
  override fun adapter(): Adapter<Data> = TeamCardQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and takes its child selections from `TeamCardQuerySelections.__root`,
   * so it has to stay in step with the query text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.apollographql.apollo.schedule.data.type.Query.type).selections(TeamCardQuerySelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The variables adapter writes `teamId`, passing `withDefaultValues` through unchanged.
    TeamCardQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val teamCard: TeamCard?
  ) : Query.Data

  data class TeamCard(
    val team: Team?,
    val colors: Colors1?
  )

  /**
   * Holds the card-level `colors` with three fields; `Colors` below is the team's own `colors`,
   * which selects only `primary`.
   */
  data class Colors1(
    val primary: String?,
    val secondary: String?,
    val hyperlink: String?
  )

  /**
   * `badgeSvg` and `badgePng` are both aliases of `badge`, asked for with the formats "svg" and
   * "150x150".
   */
  data class Team(
    val featuredMatch: FeaturedMatch?,
    val badgeSvg: String,
    val badgePng: String,
    val id: Int,
    val nickname: String?,
    val popularName: String,
    val url: String,
    val abbreviation: String?,
    val colors: Colors?,
    val editorialColors: EditorialColors?,
    val highlightPlayerPhoto: String?
  )

  /**
   * `__typename` is kept beside the fragment data because the query selects it next to
   * `...teamCardMatch`.
   */
  data class FeaturedMatch(
    val __typename: String,
    val teamCardMatch: TeamCardMatch
  )

  data class Colors(
    val primary: String?
  )

  data class EditorialColors(
    val primary: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "c186c0fe831123bd03ff31209e9c5d9fa4336920985f723c63191f7316f16575"

    /**
     * The fragment text must match the fragment classes' fields; `teamCardContestantTeam` asks for
     * its PNG badge at "60x60", not the team's "150x150".
     */
    val OPERATION_DOCUMENT: String =
        "query TeamCard(\$teamId: Int!) { teamCard(teamId: \$teamId) { team { featuredMatch { __typename ...teamCardMatch } badgeSvg: badge(format: \"svg\") badgePng: badge(format: \"150x150\") id nickname popularName url abbreviation colors { primary } editorialColors { primary } highlightPlayerPhoto } colors { primary secondary hyperlink } } }  fragment teamCardContestantAthlete on Athlete { popularName represents { flag { png { x2 { url } } svg { url } } } }  fragment teamCardContestantTeam on Team { id popularName badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") }  fragment teamCardScoreboard on Scoreboard { home away penalty { home away } }  fragment teamCardTransmission on TRTransmission { id url featuredVideo { id } adsData { adAccountID adCmsID adCustomData adUnit } }  fragment teamCardLiveSource on EventsLiveWatchSource { name cta officialLogoUrl }  fragment teamCardMatch on Match { id moment startHour startDate firstContestant { __typename ...teamCardContestantAthlete ...teamCardContestantTeam } secondContestant { __typename ...teamCardContestantAthlete ...teamCardContestantTeam } phase { championshipEdition { championship { id name } } } scoreboard { __typename ...teamCardScoreboard } transmission { __typename ...teamCardTransmission } liveWatchSources { __typename ...teamCardLiveSource } }"

    const val OPERATION_NAME: String = "TeamCard"
  }
}
