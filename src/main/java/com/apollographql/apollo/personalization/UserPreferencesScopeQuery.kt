/*
 * Defines a GraphQL query that takes one required identifier and returns a user's scope: a main
 * team, other teams, championships and sports. The runtime calls document(), name() and id() to
 * describe the operation. It calls serializeVariables to write globoID and adapter() to parse the
 * response into the nested Data, ScopeUser and item classes. Team and OtherTeam hold only a type
 * name plus the shared team fragment.
 */
package com.apollographql.apollo.personalization

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.adapter.UserPreferencesScopeQuery_ResponseAdapter
import com.apollographql.apollo.personalization.adapter.UserPreferencesScopeQuery_VariablesAdapter
import com.apollographql.apollo.personalization.fragment.TeamFragment
import com.apollographql.apollo.personalization.selections.UserPreferencesScopeQuerySelections

data class UserPreferencesScopeQuery(
  val globoID: Any
) : Query<UserPreferencesScopeQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Hands the whole query object to the variables adapter, which writes globoID into writer;
   * withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    UserPreferencesScopeQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = UserPreferencesScopeQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the root "data" field with the selection tree for the runtime.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.apollographql.apollo.personalization.type.Query.type)
      .selections(UserPreferencesScopeQuerySelections.__root).build()

  data class Data(
    val scopeUser: ScopeUser?
  ) : Query.Data

  /**
   * Every field is nullable, and entries in championships and sports can also be null, so callers
   * must check both the list and each element.
   */
  data class ScopeUser(
    val team: Team?,
    val otherTeams: List<OtherTeam>?,
    val championships: List<Championship?>?,
    val sports: List<Sport?>?
  )

  data class Team(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  data class OtherTeam(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  data class Championship(
    val id: Int?,
    val name: String?,
    val currentEdition: 
        CurrentEdition?,
    val slug: String?,
    val logoUrl: String?
  )

  data class CurrentEdition(
    val url: String?
  )

  data class Sport(
    val slug: String?,
    val logoUrl: String?,
    val name: String?,
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "f7eadcfbff738b46b2fb3d9691b386c58869a688065ba41260d5d5cd18ce9cf9"

    /**
     * The string is rebuilt on each access. The fragment text after the query sets the fields each
     * Team and OtherTeam carries, including two badge aliases with different formats.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserPreferencesScopeQuery(${'$'}globoID: GloboID!) { scopeUser(globoID: ${'$'}globoID) { team { __typename ...teamFragment } otherTeams { __typename ...teamFragment } championships { id name currentEdition { url } slug logoUrl } sports { slug logoUrl name url } } }  fragment teamFragment on Team { id name popularName url slug abbreviation badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") colors { primary secondary tertiary } editorialColors { primary } }"

    const val OPERATION_NAME: String = "UserPreferencesScopeQuery"
  }
}
