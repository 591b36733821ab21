/*
 * Describes the GetTeamCard GraphQL query, which takes one team id and returns that team's
 * featured card: the team plus its matches. The id, document text and name come from the companion
 * object. Response parsing goes to GetTeamCardQuery_ResponseAdapter, variable writing goes to
 * GetTeamCardQuery_VariablesAdapter, and rootField exposes the selection tree. The nested data
 * classes follow the shape of the query document. Team and Match each carry their __typename next
 * to the fragment data selected for them.
 */
package com.apollographql.apollo.highlightheader

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.highlightheader.adapter.GetTeamCardQuery_ResponseAdapter
import com.apollographql.apollo.highlightheader.adapter.GetTeamCardQuery_VariablesAdapter
import com.apollographql.apollo.highlightheader.fragment.FeaturedMatchFragment
import com.apollographql.apollo.highlightheader.fragment.TeamFragment
import com.apollographql.apollo.highlightheader.selections.GetTeamCardQuerySelections

@StabilityInferred(parameters = 1)
public data class GetTeamCardQuery(
  public val teamId: Int,
) : Query<GetTeamCardQuery.Data> {
  /**
   * Returns the fixed companion constant, so every instance reports the same id whatever its
   * teamId.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the Data adapter so that it handles the enclosing JSON object around the fields.
   */
  public override fun adapter(): Adapter<Data> = GetTeamCardQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selection tree at a field named "data" of the schema's Query type, with
   * children taken from GetTeamCardQuerySelections.__root.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.apollographql.apollo.highlightheader.type.Query.type)
      .selections(GetTeamCardQuerySelections.__root)
      .build()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // teamId is the only variable, and the document declares it as Int!, which matches the
    // non-null Int here.
    GetTeamCardQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val teamFeaturedMatches: TeamFeaturedMatches?,
  ) : Query.Data

  /**
   * Both fields may be null. List entries may also be null, even though the document asks for
   * matches(limit: 1).
   */
  @StabilityInferred(parameters = 0)
  public data class TeamFeaturedMatches(
    public val team: Team?,
    public val matches: List<Match?>?,
  )

  /**
   * __typename is kept because the document selects it beside each fragment spread.
   */
  @StabilityInferred(parameters = 1)
  public data class Team(
    public val __typename: String,
    public val teamFragment: TeamFragment,
  )

  @StabilityInferred(parameters = 0)
  public data class Match(
    public val __typename: String,
    public val featuredMatchFragment: FeaturedMatchFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ca92b37cf21c69286082181d6a4988acf1bb9f736b9b458856a9692875fd3c48"

    /**
     * The document text also carries every fragment it uses, directly or through other fragments.
     * For example, FeaturedMatchFragment reuses teamFragment for homeTeam and awayTeam.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetTeamCard(\$teamId: Int!) { teamFeaturedMatches(id: \$teamId) { team { __typename ...teamFragment } matches(limit: 1) { __typename ...FeaturedMatchFragment } } }  fragment teamFragment on Team { id abbreviation nickname popularName badge_svg: badge(format: \"svg\") badge_png: badge(format: \"30x30\") colors { primary } genderData { definiteArticle abbreviation } }  fragment EventsLiveWatchSourceFragment on EventsLiveWatchSource { name description url cta officialLogoUrl highlightLogoUrl transmissionId }  fragment FeaturedTransmissionsFragment on TRTransmission { id title url currentTime hasPreGame period { label id } bannerSource broadcastStatus { id label } adsData { adAccountID adCmsID adCustomData adUnit } featuredVideo { id caption duration { formatted } } }  fragment PhaseFragment on Phase { id name type format championshipEdition { id name url championship { id name popularName alternativeName logoUrl url slug url } } }  fragment FeaturedMatchFragment on Match { id startDate startHour homeTeam { __typename ...teamFragment } scoreboard { home away penalty { home away } } awayTeam { __typename ...teamFragment } liveWatchSources { __typename ...EventsLiveWatchSourceFragment } transmission { __typename ...FeaturedTransmissionsFragment } phase { __typename ...PhaseFragment } moment }"

    public const val OPERATION_NAME: String = "GetTeamCard"
  }
}
