/*
 * Defines a GraphQL query that fetches a team card by teamId and describes how to send it and read
 * the reply. The only variable, teamId, is written by the variables adapter through
 * serializeVariables, and adapter() provides the response adapter that builds Data from the JSON
 * reply. id(), document() and name() return the constants in the companion object. rootField()
 * ties the generated selections to the schema's Query type. The nested data classes mirror the
 * selection set, and their nullable properties can come back null.
 */
package com.apollographql.apollo.widgets

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.widgets.adapter.HeartTeamQuery_ResponseAdapter
import com.apollographql.apollo.widgets.adapter.HeartTeamQuery_VariablesAdapter
import com.apollographql.apollo.widgets.fragment.MatchInfo
import com.apollographql.apollo.widgets.selections.HeartTeamQuerySelections

/**
 * teamId is a non-null Int, matching the Int! type declared for $teamId in the query text.
 */
data class HeartTeamQuery(
  val teamId: Int
) : Query<HeartTeamQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    HeartTeamQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = HeartTeamQuery_ResponseAdapter.Data.obj()

  @Suppress("OVERRIDE_DEPRECATION")
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.widgets.type.Query.type
  ).selections(HeartTeamQuerySelections.`__root`).build()

  data class Data(
    val teamCard: TeamCard?
  ) : Query.Data

  /**
   * badge_svg and badge_png are aliases for the same badge field, requested with format "svg" and
   * "30x30", so each format gets its own property.
   */
  data class Team(
    val id: Int,
    val popularName: String,
    val url: String,
    val badge_svg: String,
    val badge_png: String,
    val colors: Colors?,
    val editorialColors: EditorialColors?,
    val featuredMatch: FeaturedMatch?
  )

  data class TeamCard(
    val team: Team?
  )

  data class Colors(
    val primary: String?
  )

  data class EditorialColors(
    val primary: String?
  )

  /**
   * __typename is kept next to matchInfo because the query selects it beside the matchInfo
   * fragment spread, whose fields are held in MatchInfo.
   */
  data class FeaturedMatch(
    val __typename: String,
    val matchInfo: MatchInfo
  )

  companion object {
    const val OPERATION_ID: String =
        "d8efd0c37f6c7b5ffc9a7f2563c0d7c62e5af7fb9ff61d61a193ce8526fffffe"

    /**
     * ${'$'} puts a literal dollar sign in the text, so $teamId stays a GraphQL variable rather
     * than a Kotlin template. The teamData and matchInfo fragment definitions follow the query so
     * its spreads resolve.
     */
    val OPERATION_DOCUMENT: String
      get() = "query HeartTeamQuery(${'$'}teamId: Int!) { teamCard(teamId: ${'$'}teamId) { team { id popularName url badge_svg: badge(format: \"svg\") badge_png: badge(format: \"30x30\") colors { primary } editorialColors { primary } featuredMatch { __typename ...matchInfo } } } }  fragment teamData on Team { id popularName badge_svg: badge(format: \"svg\") badge_png: badge(format: \"30x30\") }  fragment matchInfo on Match { phase { championshipEdition { championship { popularName alternativeName } } } startDate startHour moment homeTeam { __typename ...teamData } awayTeam { __typename ...teamData } scoreboard { home away penalty { home away } } transmission { __typename ... on TRTransmission { url } } }"

    const val OPERATION_NAME: String = "HeartTeamQuery"
  }
}
