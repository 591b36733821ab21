/*
 * Models the selection tree of the savePreferencesScopeByGloboID mutation as nested Apollo
 * CompiledSelection lists. The root field takes an input assembled from the globoID, team,
 * otherTeams, championships and sports variables and returns a MutationScopeAttribute whose user
 * is a ScopeUser. Leaf lists describe scalar fields, and each parent list embeds its children
 * through selections(...), ending at the public __root. Object properties initialize in
 * declaration order, so children sit above their parents and must stay there.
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
import com.apollographql.apollo.personalization.type.MutationScopeAttribute
import com.apollographql.apollo.personalization.type.ScopeUser
import com.apollographql.apollo.personalization.type.SportConfig
import com.apollographql.apollo.personalization.type.Team

public object SavePreferencesScopeByGloboIDMutationSelections {
  /**
   * Each otherTeams element gets __typename plus the Team inline fragment from
   * TeamFragmentSelections.__root. With Team as the only possible type, the fragment matches
   * whenever __typename is "Team".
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
   * Identical to __otherTeams but kept as a separate list, so team and otherTeams can be edited
   * independently.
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
   * All fields are nullable. currentEdition nests __currentEdition, which fetches only the edition
   * url.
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
   * otherTeams is [Team!]: the list may be null, but no element may be. team is nullable.
   * championships and sports may be null as lists and may contain null elements.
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

  private val __savePreferencesScopeByGloboID: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = ScopeUser.type
    )
    .selections(__user)
    .build()
  )

  /**
   * Public root. The one argument is an input object whose five entries are CompiledVariable
   * references, resolved from the operation's variables at execution time. Each key name must
   * match a declared variable. The mutation result is non-null, while its user may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "savePreferencesScopeByGloboID",
      type = MutationScopeAttribute.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__savePreferencesScopeByGloboID_input)
      .value(mapOf<String, Any?>(
          "globoID" to CompiledVariable("globoID"),
          "team" to CompiledVariable("team"),
          "otherTeams" to CompiledVariable("otherTeams"),
          "championships" to CompiledVariable("championships"),
          "sports" to CompiledVariable("sports")
        )
      ).build()
    ))
    .selections(__savePreferencesScopeByGloboID)
    .build()
  )
}
