/*
 * Describes a team's history in a championship edition: its typename, an optional standings
 * object, a list of recent match results and an optional statistics object. Standings and
 * statistics each spread another object's root list behind a __typename check. As a result,
 * TeamStandingsSelections and TeamStatisticsSelections are read while this object initializes.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchFinalResult
import com.apollographql.apollo.confront.data.type.SoccerTeamOnChampionshipStatistics
import com.apollographql.apollo.confront.data.type.TeamHistoryOnChampionshipEdition
import com.apollographql.apollo.confront.data.type.TeamStandings

@StabilityInferred(parameters = 0)
object TeamHistoryFragmentSelections {
  /**
   * The fragment applies only when __typename equals TeamStandings, the single type named in
   * possibleTypes.
   */
  private val __standings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TeamStandings",
      possibleTypes = listOf("TeamStandings")
    ).selections(
      selections = TeamStandingsSelections.__root
    ).build()
  )

  /**
   * This follows the same pattern as standings, keyed on SoccerTeamOnChampionshipStatistics, and
   * its possibleTypes list names only that one type.
   */
  private val __statistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SoccerTeamOnChampionshipStatistics",
      possibleTypes = listOf("SoccerTeamOnChampionshipStatistics")
    ).selections(
      selections = TeamStatisticsSelections.__root
    ).build()
  )

  /**
   * The limit argument of lastMatchesResults is fixed to the literal 5 rather than a variable, so
   * every use of this fragment asks for the same count. The field is a nullable list with no
   * sub-selections, so MatchFinalResult is treated as a leaf type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "standings",
        type = TeamStandings.type
      )
      .selections(__standings)
      .build(),
    CompiledField.Builder(
        name = "lastMatchesResults",
        type = MatchFinalResult.type.list()
      )
      .arguments(listOf(
        CompiledArgument.Builder(TeamHistoryOnChampionshipEdition.__lastMatchesResults_limit).value(5).build()
      ))
      .build(),
    CompiledField.Builder(
        name = "statistics",
        type = SoccerTeamOnChampionshipStatistics.type
      )
      .selections(__statistics)
      .build()
  )
}
