/*
 * Describes the GetGroupTeams GraphQL query, which takes no variables. The nested Data, Mosaic,
 * Team, Colors and EditorialColors classes mirror the document's selection set. adapter() supplies
 * the response adapter that builds Data from JSON, and rootField() ties the compiled selections to
 * the schema's Query type. The companion holds the id, name and document text the operation
 * reports.
 */
package com.apollographql.apollo.personalization

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.adapter.GetGroupTeamsQuery_ResponseAdapter
import com.apollographql.apollo.personalization.selections.GetGroupTeamsQuerySelections

@StabilityInferred(parameters = 1)
class GetGroupTeamsQuery : Query<GetGroupTeamsQuery.Data> {
  @StabilityInferred(parameters = 0)
  data class Data(
    val mosaic: List<Mosaic>?,
  ) : Query.Data

  /**
   * Both the teams list and its entries are nullable, so callers must handle a missing list and
   * null items.
   */
  @StabilityInferred(parameters = 0)
  data class Mosaic(
    val name: String,
    val teams: List<Team?>?,
  )

  /**
   * badgeSvg and badgePng are aliases in the document for the same badge field, requested with the
   * formats "svg" and "60x60".
   */
  @StabilityInferred(parameters = 1)
  data class Team(
    val id: Int,
    val popularName: String,
    val nickname: String?,
    val url: String,
    val slug: String,
    val badgeSvg: String,
    val badgePng: String,
    val colors: Colors?,
    val editorialColors: EditorialColors?,
  )

  @StabilityInferred(parameters = 1)
  data class Colors(
    val primary: String?,
    val secondary: String?,
    val tertiary: String?,
  )

  @StabilityInferred(parameters = 1)
  data class EditorialColors(
    val primary: String?,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables, so there is nothing to write even when
   * withDefaultValues is true.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = GetGroupTeamsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.personalization.type.Query.type
  ).selections(GetGroupTeamsQuerySelections.__root).build()

  /**
   * Equality depends only on the class, since the query holds no state, so any two instances are
   * equal; hashCode uses the class hash to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    /**
     * The operation id
     */
    const val OPERATION_ID: String =
      "2d7c4b553df1b754ed50b17e62694ff2868954d1db76e8cbbe5f89c25c06dacd"

    const val OPERATION_NAME: String = "GetGroupTeams"

    // Field names and aliases in this text must match the data classes above, because the response
    // adapter fills those classes from the returned JSON.
    val OPERATION_DOCUMENT: String =
      "query GetGroupTeams { mosaic { name teams { id popularName nickname url slug badgeSvg: badge(format: \"svg\") badgePng: badge(format: \"60x60\") colors { primary secondary tertiary } editorialColors { primary } } } }"
  }
}
