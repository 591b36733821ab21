/*
 * Describes, as constant data, the field tree that this query selects. The public __root list asks
 * for userSportsData and passes the operation's globoID variable. Each object field points to a
 * private list that holds its own sub-fields: teams, championships with their current edition, and
 * sports. Team objects reuse TeamFragmentSelections.__root rather than listing their fields here.
 * All lists are built once, when the object is first accessed.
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
import com.apollographql.apollo.personalization.type.SportConfig
import com.apollographql.apollo.personalization.type.Team
import com.apollographql.apollo.personalization.type.User

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
object UserPreferencesWithGloboIdQuerySelections {
  /**
   * __typename is requested beside the fragment because the fragment applies only when the
   * concrete type is Team, and this value lets a reader check that condition.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(
      selections = TeamFragmentSelections.__root
    ).build()
  )

  /**
   * Holds the same two selections as __team, but as a separate list, so an edit to one does not
   * change the other.
   */
  private val __otherTeams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(
      selections = TeamFragmentSelections.__root
    ).build()
  )

  /**
   * Declared above __championships because object properties initialize in textual order, and a
   * list referenced before its initializer runs would be null.
   */
  private val __currentEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only currentEdition is an object and takes its sub-fields from __currentEdition. No field here
   * uses notNull, so each one, id included, may be null.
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
    ).selections(
      selections = __currentEdition
    ).build(),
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
   * Nullability differs per field: team is a single nullable Team, and otherTeams is a nullable
   * list of non-null items. Championships and sports are nullable lists whose items may also be
   * null.
   */
  private val __userSportsData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "team",
      type = Team.type
    ).selections(
      selections = __team
    ).build(),
    CompiledField.Builder(
      name = "otherTeams",
      type = Team.type.notNull().list()
    ).selections(
      selections = __otherTeams
    ).build(),
    CompiledField.Builder(
      name = "championships",
      type = Championship.type.list()
    ).selections(
      selections = __championships
    ).build(),
    CompiledField.Builder(
      name = "sports",
      type = SportConfig.type.list()
    ).selections(
      selections = __sports
    ).build()
  )

  /**
   * The argument is bound to a variable rather than a literal, so its value is supplied when the
   * operation runs, under the exact name globoID.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userSportsData",
      type = User.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Query.__userSportsData_globoID
        ).value(
          CompiledVariable("globoID")
        ).build()
      )
    ).selections(
      selections = __userSportsData
    ).build()
  )
}
