/*
 * Defines a GraphQL query with no variables that fetches groups of teams, each with names, colors,
 * links and two badge formats, and describes it to the Apollo runtime. The runtime sends the
 * request using name, id and document. It parses the JSON response through adapter() and
 * rootField's selections into the nested Data, Mosaic, Team and Colors classes.
 */
package com.apollographql.apollo.myteam

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.myteam.adapter.MosaicOfTeamsQuery_ResponseAdapter
import com.apollographql.apollo.myteam.selections.MosaicOfTeamsQuerySelections

class MosaicOfTeamsQuery : Query<MosaicOfTeamsQuery.Data> {
  /**
   * Equality depends on class alone because the query has no variables, so any two instances are
   * equal; hashCode uses the class hash to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Left empty because the operation declares no variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = MosaicOfTeamsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.myteam.type.Query.type,
  )
    .selections(MosaicOfTeamsQuerySelections.__root)
    .build()

  data class Data(
    val mosaic: List<Mosaic>?,
  ) : Query.Data

  data class Mosaic(
    val groupName: String,
    val teams: List<Team?>?,
  )

  data class Team(
    val id: Int,
    val popularName: String,
    val slug: String,
    val colors: Colors?,
    val url: String,
    val badgeSvg: String,
    val badgePng: String,
  )

  data class Colors(
    val primary: String?,
    val secondary: String?,
    val tertiary: String?,
  )

  companion object {
    const val OPERATION_ID: String = "84f291124ea22d24b484a863021156f216de87f1a0e24e7e84a9141481693244"
    const val OPERATION_NAME: String = "MosaicOfTeams"
    val OPERATION_DOCUMENT: String
      get() {
        // Aliases request badge twice with different format arguments, as badgeSvg and badgePng,
        // and rename name to groupName, matching the Team and Mosaic property names.
        return "query MosaicOfTeams { mosaic { groupName: name teams { id popularName slug colors { primary secondary tertiary } url badgeSvg: badge(format: \"svg\") badgePng: badge(format: \"60x60\") } } }"
      }
  }
}
