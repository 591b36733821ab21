/*
 * Defines a GraphQL mutation that saves a user's team, other teams, championships and sports for a
 * globoID, and the typed result it reads back. The Apollo runtime writes this object's constructor
 * fields as variables through serializeVariables, sends the text from document(), then parses the
 * response into Data with adapter(). The nested classes mirror the selection set in
 * OPERATION_DOCUMENT. rootField describes the same selections, rooted at the Mutation type.
 */
package com.apollographql.apollo.personalization

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.adapter.SavePreferencesScopeByGloboIDMutation_ResponseAdapter
import com.apollographql.apollo.personalization.adapter.SavePreferencesScopeByGloboIDMutation_VariablesAdapter
import com.apollographql.apollo.personalization.fragment.TeamFragment
import com.apollographql.apollo.personalization.selections.SavePreferencesScopeByGloboIDMutationSelections
import java.io.IOException

@StabilityInferred(parameters = 0)
data class SavePreferencesScopeByGloboIDMutation(
  val globoID: Any,
  val team: Optional<String?> = Optional.Absent,
  val otherTeams: Optional<List<String?>?> = Optional.Absent,
  val championships: Optional<List<String?>?> = Optional.Absent,
  val sports: Optional<List<String?>?> = Optional.Absent
) : Mutation<SavePreferencesScopeByGloboIDMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates to the variables adapter and passes withDefaultValues through unchanged.
    SavePreferencesScopeByGloboIDMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      SavePreferencesScopeByGloboIDMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.personalization.type.Mutation.type
  )
      .selections(SavePreferencesScopeByGloboIDMutationSelections.__root)
      .build()

  /**
   * The root field is non-null, so a response that lacks it fails parsing rather than producing a
   * Data.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val savePreferencesScopeByGloboID: SavePreferencesScopeByGloboID
  ) : Mutation.Data

  /**
   * user is nullable, so callers must handle a result with no user.
   */
  @StabilityInferred(parameters = 0)
  data class SavePreferencesScopeByGloboID(
    val user: User?
  )

  /**
   * otherTeams holds non-null elements, but championships and sports allow null entries.
   */
  @StabilityInferred(parameters = 0)
  data class User(
    val otherTeams: List<OtherTeam>?,
    val team: Team?,
    val championships: List<Championship?>?,
    val sports: List<Sport?>?
  )

  /**
   * Both OtherTeam and Team pair __typename with the teamFragment fields, which are parsed into
   * TeamFragment.
   */
  @StabilityInferred(parameters = 1)
  data class OtherTeam(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  @StabilityInferred(parameters = 1)
  data class Team(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  @StabilityInferred(parameters = 1)
  data class Championship(
    val id: Int?,
    val name: String?,
    val currentEdition: CurrentEdition?,
    val slug: String?,
    val logoUrl: String?
  )

  @StabilityInferred(parameters = 1)
  data class CurrentEdition(
    val url: String?
  )

  @StabilityInferred(parameters = 1)
  data class Sport(
    val slug: String?,
    val logoUrl: String?,
    val name: String?,
    val url: String?
  )

  companion object {
    /**
     * A fixed identifier returned by id().
     */
    const val OPERATION_ID: String =
        "9fc70a214300b93abd9b18dd16b06efcf89dfb72cb9d2bbb91bff2b971d08703"

    /**
     * The getter rebuilds the string on every access. ${'$'} produces the literal dollar signs of
     * the GraphQL variables, and the teamFragment definition follows the operation.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation savePreferencesScopeByGloboID(${'$'}globoID: GloboID!, ${'$'}team: String, ${'$'}otherTeams: [String], ${'$'}championships: [String], ${'$'}sports: [String]) { savePreferencesScopeByGloboID(input: { globoID: ${'$'}globoID team: ${'$'}team otherTeams: ${'$'}otherTeams championships: ${'$'}championships sports: ${'$'}sports } ) { user { otherTeams { __typename ...teamFragment } team { __typename ...teamFragment } championships { id name currentEdition { url } slug logoUrl } sports { slug logoUrl name url } } } }  fragment teamFragment on Team { id name popularName url slug abbreviation badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") colors { primary secondary tertiary } editorialColors { primary } }"

    /**
     * Must match the operation name used inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "savePreferencesScopeByGloboID"
  }
}
