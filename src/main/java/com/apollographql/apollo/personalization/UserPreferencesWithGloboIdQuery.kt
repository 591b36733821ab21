/*
 * Defines a GraphQL query that fetches one user's sports preferences (main team, other teams,
 * championships and sports) for a given globoID. Apollo calls the Query overrides to get the
 * operation text, name and id. Variables are written from this instance by the variables adapter,
 * and the JSON response is read by the response adapter into the nested data classes below.
 */
package com.apollographql.apollo.personalization

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.adapter.UserPreferencesWithGloboIdQuery_ResponseAdapter
import com.apollographql.apollo.personalization.adapter.UserPreferencesWithGloboIdQuery_VariablesAdapter
import com.apollographql.apollo.personalization.fragment.TeamFragment
import com.apollographql.apollo.personalization.selections.UserPreferencesWithGloboIdQuerySelections

/**
 * globoID is typed Any because the document declares it as the GloboID scalar rather than a
 * built-in type.
 */
data class UserPreferencesWithGloboIdQuery(
  val globoID: Any
) : Query<UserPreferencesWithGloboIdQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the object adapter so that reading and writing happen inside a JSON object.
   */
  override fun adapter(): Adapter<Data> = UserPreferencesWithGloboIdQuery_ResponseAdapter.Data.obj()

  /**
   * The root "data" field carries the generated selection tree, which describes what the response
   * holds.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", com.apollographql.apollo.personalization.type.Query.type
  ).selections(UserPreferencesWithGloboIdQuerySelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = UserPreferencesWithGloboIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  data class Data(
    val userSportsData: UserSportsData?
  ) : Query.Data

  /**
   * Every field may be null; inside the lists, championships and sports may hold null entries,
   * while otherTeams entries may not.
   */
  data class UserSportsData(
    val team: Team?,
    val otherTeams: List<OtherTeam>?,
    val championships: List<Championship?>?,
    val sports: List<Sport?>?
  )

  /**
   * Representa um time de um usuário
   */
  data class Team(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  /**
   * OtherTeam has the same shape as Team: __typename plus the fields of teamFragment.
   */
  data class OtherTeam(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  /**
   * Representa um campeonato de um usuário
   */
  data class Championship(
    val id: Int?,
    val name: String?,
    val currentEdition: CurrentEdition?,
    val slug: String?,
    val logoUrl: String?
  )

  data class CurrentEdition(
    val url: String?
  )

  /**
   * Representa um esporte de um usuário
   */
  data class Sport(
    val slug: String?,
    val logoUrl: String?,
    val name: String?,
    val url: String?
  )

  companion object {
    /**
     * Returned by id() as the operation's identifier.
     */
    const val OPERATION_ID: String =
        "c642ed3452b957f72b102e66dbfd36ed5db005618bb40575ee9090552eb1d89d"

    /**
     * The query text is followed by the teamFragment definition; badge is requested twice under
     * the aliases badgePng and badgeSvg.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserPreferencesWithGloboIdQuery(\$globoID: GloboID!) { userSportsData(globoID: \$globoID) { team { __typename ...teamFragment } otherTeams { __typename ...teamFragment } championships { id name currentEdition { url } slug logoUrl } sports { slug logoUrl name url } } }  fragment teamFragment on Team { id name popularName url slug abbreviation badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") colors { primary secondary tertiary } editorialColors { primary } }"

    const val OPERATION_NAME: String = "UserPreferencesWithGloboIdQuery"
  }
}
