/*
 * Describes the selection tree of a query that reads the preference scope stored for one globoID.
 * The scopeUser field, looked up by the globoID variable, returns a team, other teams,
 * championships and sports. Leaf lists are nested into __scopeUser and then into __root through
 * selections(...). Object property initialization order requires each child list to appear above
 * its parent.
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
import com.apollographql.apollo.personalization.type.Query
import com.apollographql.apollo.personalization.type.ScopeUser
import com.apollographql.apollo.personalization.type.SportConfig
import com.apollographql.apollo.personalization.type.Team

public object UserPreferencesScopeQuerySelections {
  /**
   * __team and __otherTeams hold the same content: __typename plus the Team inline fragment from
   * TeamFragmentSelections.__root. The fragment applies whenever __typename is "Team", since that
   * is its only possible type.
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

  private val __currentEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * All championship fields are nullable. currentEdition nests __currentEdition, so only its url
   * is read.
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
   * team is a nullable object. otherTeams is [Team!], a list that may be null but cannot hold null
   * elements. championships and sports allow null for the list and for each element.
   */
  private val __scopeUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "team",
      type = Team.type
    )
    .selections(__team)
    .build(),
    CompiledField.Builder(
      name = "otherTeams",
      type = Team.type.notNull().list()
    )
    .selections(__otherTeams)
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

  /**
   * globoID is passed as a CompiledVariable reference rather than a literal, so it is resolved
   * from the operation's variables at execution. The scopeUser result itself may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scopeUser",
      type = ScopeUser.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__scopeUser_globoID)
      .value(CompiledVariable("globoID"))
      .build()
    ))
    .selections(__scopeUser)
    .build()
  )
}
