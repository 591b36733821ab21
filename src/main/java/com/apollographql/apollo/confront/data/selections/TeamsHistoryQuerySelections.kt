/*
 * Describes the field tree returned by a query that fetches, by match id, the championship edition
 * and the history of the home and away teams in that edition. __root binds the matchId variable
 * and nests the private lists, which are declared first because object properties initialize in
 * order. Both team selections spread the same TeamHistory fragment.
 */
package com.apollographql.apollo.confront.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.fragment.selections.TeamHistoryFragmentSelections
import com.apollographql.apollo.confront.data.type.ChampionshipEdition
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.Query
import com.apollographql.apollo.confront.data.type.TeamHistoryOnChampionshipEdition
import com.apollographql.apollo.confront.data.type.TeamsHistoryOnChampionshipEdition

@Suppress("UNCHECKED_CAST")
public object TeamsHistoryQuerySelections {
  private val __championshipEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Holds the same selection as __awayTeam: __typename plus the team history fragment, which
   * applies only when the typename is TeamHistoryOnChampionshipEdition.
   */
  private val __homeTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TeamHistoryOnChampionshipEdition",
      possibleTypes = listOf("TeamHistoryOnChampionshipEdition")
    ).selections(TeamHistoryFragmentSelections.__root).build()
  )

  private val __awayTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TeamHistoryOnChampionshipEdition",
      possibleTypes = listOf("TeamHistoryOnChampionshipEdition")
    ).selections(TeamHistoryFragmentSelections.__root).build()
  )

  /**
   * The championship edition and both teams are nullable, so any of the three may be absent. If
   * the edition is present, its name is non-null.
   */
  private val __teamsHistoryOnChampionshipEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "championshipEdition",
      type = ChampionshipEdition.type
    ).selections(__championshipEdition).build(),
    CompiledField.Builder(
      name = "homeTeam",
      type = TeamHistoryOnChampionshipEdition.type
    ).selections(__homeTeam).build(),
    CompiledField.Builder(
      name = "awayTeam",
      type = TeamHistoryOnChampionshipEdition.type
    ).selections(__awayTeam).build()
  )

  /**
   * matchId is taken from operation variables at run time. The top-level result is nullable, so a
   * match with no history returns null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teamsHistoryOnChampionshipEdition",
      type = TeamsHistoryOnChampionshipEdition.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__teamsHistoryOnChampionshipEdition_matchId
      ).value(CompiledVariable("matchId")).build()
    )).selections(__teamsHistoryOnChampionshipEdition).build()
  )
}
