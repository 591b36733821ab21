/*
 * Defines one GraphQL mutation that saves a user's onboarding choices (team, other teams,
 * championships and sports) under a required GloboID, and models the user record that comes back.
 * The Apollo runtime reads the query text from document() and writes the constructor values as
 * variables through the generated variables adapter. It then parses the JSON reply with the
 * response adapter into the nested Data classes. rootField() gives the selection tree, rooted at
 * the Mutation type, that matches this response shape.
 */
package com.apollographql.apollo.personalization

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.adapter.SaveOnboardingPreferencesByGloboIDMutation_ResponseAdapter
import com.apollographql.apollo.personalization.adapter.SaveOnboardingPreferencesByGloboIDMutation_VariablesAdapter
import com.apollographql.apollo.personalization.fragment.TeamFragment
import com.apollographql.apollo.personalization.selections.SaveOnboardingPreferencesByGloboIDMutationSelections

data class SaveOnboardingPreferencesByGloboIDMutation(
  val globoID: Any,
  val team: Optional<String?> = Optional.Absent,
  val otherTeams: Optional<List<String?>?> = Optional.Absent,
  val championships: Optional<List<String?>?> = Optional.Absent,
  val sports: Optional<List<String?>?> = Optional.Absent
) : com.apollographql.apollo.api.Mutation<SaveOnboardingPreferencesByGloboIDMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = SaveOnboardingPreferencesByGloboIDMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.personalization.type.Mutation.type
    ).selections(SaveOnboardingPreferencesByGloboIDMutationSelections.__root).build()
  }

  /**
   * Delegates to the generated adapter so that variable names and Optional handling are kept in
   * one place; withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SaveOnboardingPreferencesByGloboIDMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val saveOnboardingPreferencesByGloboID: SaveOnboardingPreferencesByGloboID
  ) : Mutation.Data

  data class SaveOnboardingPreferencesByGloboID(
    val user: User?
  )

  data class User(
    val otherTeams: List<OtherTeam>?,
    val team: Team?,
    val championships: List<Championship?>?,
    val sports: List<Sport?>?
  )

  /**
   * __typename is requested beside the teamFragment spread, and the fragment's fields are read
   * into teamFragment.
   */
  data class OtherTeam(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  data class Team(
    val __typename: String,
    val teamFragment: TeamFragment
  )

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

  data class Sport(
    val slug: String?,
    val logoUrl: String?,
    val name: String?,
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "9a560d06011d5d70a331982b8e1c67f948998c172a922ed93ff0886b5a7602bc"

    /**
     * The fragment text follows the operation, so the document is self-contained; badge is
     * selected twice under aliases for the PNG and SVG formats.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation saveOnboardingPreferencesByGloboID(\$globoID: GloboID!, \$team: String, \$otherTeams: [String], \$championships: [String], \$sports: [String]) { saveOnboardingPreferencesByGloboID(input: { globoID: \$globoID team: \$team otherTeams: \$otherTeams championships: \$championships sports: \$sports } ) { user { otherTeams { __typename ...teamFragment } team { __typename ...teamFragment } championships { id name currentEdition { url } slug logoUrl } sports { slug logoUrl name url } } } }  fragment teamFragment on Team { id name popularName url slug abbreviation badgePng: badge(format: \"60x60\") badgeSvg: badge(format: \"svg\") colors { primary secondary tertiary } editorialColors { primary } }"

    const val OPERATION_NAME: String = "saveOnboardingPreferencesByGloboID"
  }
}
