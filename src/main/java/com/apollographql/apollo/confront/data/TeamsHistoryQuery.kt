/*
 * Defines a GraphQL query that takes one integer match id and asks for a championship edition's
 * name and the histories of its home and away teams. The class hands the Apollo runtime the
 * operation text, name and id, passes variable writing and response reading to generated adapters,
 * and builds a root field from the generated selections. Parsed results nest from Data through
 * TeamsHistoryOnChampionshipEdition to the edition and the two teams, and each team pairs its
 * __typename with the shared fragment data.
 */
package com.apollographql.apollo.confront.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.confront.data.adapter.TeamsHistoryQuery_ResponseAdapter
import com.apollographql.apollo.confront.data.adapter.TeamsHistoryQuery_VariablesAdapter
import com.apollographql.apollo.confront.data.fragment.TeamHistoryFragment
import com.apollographql.apollo.confront.data.selections.TeamsHistoryQuerySelections

/**
 * matchId is sent as the non-null Int! variable $matchId, and because this is a data class, two
 * queries with the same matchId are equal.
 */
data class TeamsHistoryQuery(val matchId: Int) : Query<TeamsHistoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    TeamsHistoryQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = TeamsHistoryQuery_ResponseAdapter.Data.obj()

  /**
   * The fully qualified schema Query type keeps it apart from the imported Apollo Query interface,
   * and the field is named "data" to match the response root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.apollographql.apollo.confront.data.type.Query.type)
      .selections(TeamsHistoryQuerySelections.__root).build()

  data class Data(
    val teamsHistoryOnChampionshipEdition: TeamsHistoryOnChampionshipEdition?
  ) : Query.Data

  data class TeamsHistoryOnChampionshipEdition(
    val championshipEdition: ChampionshipEdition?,
    val homeTeam: HomeTeam?,
    val awayTeam: AwayTeam?
  )

  data class ChampionshipEdition(
    val name: String
  )

  /**
   * HomeTeam and AwayTeam have the same shape, and each keeps __typename because the document
   * selects it beside the fragment spread.
   */
  data class HomeTeam(
    val __typename: String,
    val teamHistoryFragment: TeamHistoryFragment
  )

  data class AwayTeam(
    val __typename: String,
    val teamHistoryFragment: TeamHistoryFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "a8d949dde3fb24695dbd74dca9802ce52ac30bcbb1ee739c1943e700bfff1bdd"

    const val OPERATION_NAME: String = "TeamsHistoryQuery"

    /**
     * ${'$'} writes a literal dollar sign so that $matchId stays a GraphQL variable and not a
     * Kotlin template, and the three fragments are placed in the same string after the query.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TeamsHistoryQuery(${'$'}matchId: Int!) { teamsHistoryOnChampionshipEdition(matchId: ${'$'}matchId) { championshipEdition { name } homeTeam { __typename ...teamHistoryFragment } awayTeam { __typename ...teamHistoryFragment } } }  fragment teamStandings on TeamStandings { __typename position points }  fragment teamStatistics on SoccerTeamOnChampionshipStatistics { __typename cornerKicks: scoutByCode(filter: { code: ESCANTEIO_A_FAVOR } ) { average } yellowCards: scoutByCode(filter: { code: CARTAO_AMARELO } ) { average } expulsions: scoutByCode(filter: { code: CARTAO_VERMELHO } ) { total } }  fragment teamHistoryFragment on TeamHistoryOnChampionshipEdition { __typename standings { __typename ...teamStandings } lastMatchesResults(limit: 5) statistics { __typename ...teamStatistics } }"
  }
}
