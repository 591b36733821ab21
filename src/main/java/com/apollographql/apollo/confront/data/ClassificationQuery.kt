/*
 * Declares a GraphQL query that fetches a championship edition by transmission id, with its name,
 * championship URL and current phase standings. The query class takes its id, document text and
 * name from companion constants. Writing variables and parsing the response are handed to
 * generated adapter objects, and a root compiled field built from the selections tree describes
 * the response shape. Parsed results fill the nested data classes, where standings keep their
 * typename plus one nullable field per phase fragment spread in the query.
 */
package com.apollographql.apollo.confront.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.confront.data.adapter.ClassificationQuery_ResponseAdapter
import com.apollographql.apollo.confront.data.adapter.ClassificationQuery_VariablesAdapter
import com.apollographql.apollo.confront.data.fragment.KnockoutPhaseFragment
import com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment
import com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment
import com.apollographql.apollo.confront.data.selections.ClassificationQuerySelections

/**
 * transmissionId is the only variable and fills the non-null String $transmissionId declared in
 * the document.
 */
data class ClassificationQuery(
  val transmissionId: String
) : Query<ClassificationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * withDefaultValues is passed unchanged to the variables adapter.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = ClassificationQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the generated Data adapter so it reads the response's JSON object.
   */
  override fun adapter(): Adapter<Data> = ClassificationQuery_ResponseAdapter.Data.obj()

  /**
   * Root field "data" is typed as the schema's Query type, so code that walks the response field
   * by field, such as normalized caching, follows the same selections as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.apollographql.apollo.confront.data.type.Query.type
      )
      .selections(ClassificationQuerySelections.__root)
      .build()

  /**
   * The edition is null when the server returns no edition for the given transmission id.
   */
  data class Data(
    val championshipEditionByTransmissionId: ChampionshipEditionByTransmissionId?
  ) : Query.Data

  data class ChampionshipEditionByTransmissionId(
    val name: String,
    val championship: Championship?,
    val currentPhase: CurrentPhase?
  )

  data class Championship(
    val url: String?
  )

  data class CurrentPhase(
    val name: String?,
    val standings: Standings?
  )

  /**
   * __typename holds the concrete phase type, which decides which fragment spreads in the document
   * apply.
   */
  data class Standings(
    val __typename: String,
    val roundRobinPhaseFragment: RoundRobinPhaseFragment?,
    val roundRobinGroupPhaseFragment: RoundRobinGroupPhaseFragment?,
    val knockoutPhaseFragment: KnockoutPhaseFragment?
  )

  companion object {
    /**
     * This id must stay paired with OPERATION_DOCUMENT; editing one without the other breaks the
     * match between them.
     */
    const val OPERATION_ID: String =
        "fd987d01aa8974909e53914429e110689a5ba663be400cbaaa6d55bfba114a91"

    const val OPERATION_NAME: String = "classification"

    /**
     * ${'$'} emits a literal dollar sign, so Kotlin does not treat $transmissionId as a template.
     * The text includes every fragment used, including teamFragment reached through
     * teamStandingsFragment and transmissionFragment reached through knockoutPhaseFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query classification(${'$'}transmissionId: String!) { championshipEditionByTransmissionId(transmissionId: ${'$'}transmissionId) { name championship { url } currentPhase { name standings { __typename ...roundRobinPhaseFragment ...roundRobinGroupPhaseFragment ...knockoutPhaseFragment } } } }  fragment teamFragment on Team { id name popularName slug abbreviation badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") colors { primary secondary tertiary } }  fragment teamStandingsFragment on TeamStandings { team { __typename ...teamFragment } position wins matchesPlayed points classificationRange { startingPosition endPosition name color } }  fragment roundRobinPhaseFragment on RoundRobinPhase { teamStandings { __typename ...teamStandingsFragment } }  fragment roundRobinGroupPhaseFragment on RoundRobinGroupPhase { groups { name teamStandings { __typename ...teamStandingsFragment } } }  fragment transmissionFragment on TRTransmission { id broadcastStatus { id label } period { id label abbreviation } url }  fragment knockoutPhaseFragment on KnockoutPhase { brackets { name matches { suspended startDate startHour awayTeam { __typename ...teamFragment } homeTeam { __typename ...teamFragment } scoreboard { home away penalty { home away } } transmission { __typename ...transmissionFragment } winner { id } moment } } }"
  }
}
