/*
 * Describes, as nested Apollo CompiledSelection lists, the response shape of the
 * saveOnboardingPreferencesByGloboID mutation. Its one root field takes an input built from five
 * operation variables and returns a user with teams, championships and sports. Each private list
 * holds the sub-selection of one field and is plugged into its parent through selections(...), so
 * the tree is assembled from the leaf lists up to the public __root. Kotlin initializes object
 * properties top to bottom, so every list must stay above the list that refers to it. All lists
 * are built once, on first access to the object.
 */
package com.apollographql.apollo.personalization.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.fragment.selections.TeamFragmentSelections
import com.apollographql.apollo.personalization.type.Championship
import com.apollographql.apollo.personalization.type.ChampionshipEdition
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.Mutation
import com.apollographql.apollo.personalization.type.MutationAttribute
import com.apollographql.apollo.personalization.type.SportConfig
import com.apollographql.apollo.personalization.type.Team
import com.apollographql.apollo.personalization.type.User

public object SaveOnboardingPreferencesByGloboIDMutationSelections {
  /**
   * Sub-selection for each element of otherTeams. __typename is requested next to an inline Team
   * fragment whose fields come from TeamFragmentSelections.__root. Since possibleTypes lists only
   * Team, the fragment applies whenever __typename is "Team".
   */
  private val __otherTeams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    )
    .selections(TeamFragmentSelections.__root)
    .build()
  )

  /**
   * Same content as __otherTeams, but a separate list, so the single team field has its own
   * sub-selection that can change independently.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    )
    .selections(TeamFragmentSelections.__root)
    .build()
  )

  private val __currentEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Every championship field here is nullable. currentEdition nests __currentEdition, so only the
   * edition's url is fetched.
   */
  private val __championships: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "currentEdition",
      type = ChampionshipEdition.type
    )
    .selections(__currentEdition)
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logoUrl",
      type = GraphQLString.type
    ).build()
  )

  private val __sports: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logoUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Team.type.notNull().list() means [Team!]: the otherTeams list may itself be null, but none of
   * its elements may be. team is a plain nullable object. championships and sports allow null both
   * for the list and for each element.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "otherTeams",
      type = Team.type.notNull().list()
    )
    .selections(__otherTeams)
    .build(),
    CompiledField.Builder(
      name = "team",
      type = Team.type
    )
    .selections(__team)
    .build(),
    CompiledField.Builder(
      name = "championships",
      type = Championship.type.list()
    )
    .selections(__championships)
    .build(),
    CompiledField.Builder(
      name = "sports",
      type = SportConfig.type.list()
    )
    .selections(__sports)
    .build()
  )

  private val __saveOnboardingPreferencesByGloboID: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .selections(__user)
    .build()
  )

  /**
   * The only public entry point. Its single argument is an input object whose five keys are each
   * bound to the operation variable of the same name, so the values are supplied per execution
   * rather than fixed here. Renaming a variable means changing its key here too. The root result
   * is non-null, while the nested user stays nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saveOnboardingPreferencesByGloboID",
      type = MutationAttribute.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__saveOnboardingPreferencesByGloboID_input)
      .value(mapOf<String, Any?>(
          "globoID" to CompiledVariable("globoID"),
          "team" to CompiledVariable("team"),
          "otherTeams" to CompiledVariable("otherTeams"),
          "championships" to CompiledVariable("championships"),
          "sports" to CompiledVariable("sports")
        )
      ).build()
    ))
    .selections(__saveOnboardingPreferencesByGloboID)
    .build()
  )
}
