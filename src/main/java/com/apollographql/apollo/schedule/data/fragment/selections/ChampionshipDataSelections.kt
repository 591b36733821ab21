/*
 * Selects a championship edition's championship and three nullable name variants of it as nested
 * compiled selections. The lists are built innermost first, so each parent can hold its finished
 * child list.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.schedule.data.type.Championship
import com.apollographql.apollo.schedule.data.type.ChampionshipEdition
import com.apollographql.apollo.schedule.data.type.GraphQLString

object ChampionshipDataSelections {
  private val __championship: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "alternativeName",
      type = GraphQLString.type
    ).build()
  )

  private val __championshipEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "championship",
      type = Championship.type
    ).selections(
      selections = __championship
    )
     .build()
  )

  /**
   * This list is the body of the Phase fragment spreads in ConfrontationDataSelections and
   * DisputeDataSelections, so a field added here appears under phase in both.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "championshipEdition",
      type = ChampionshipEdition.type
    ).selections(
      selections = __championshipEdition
    )
     .build()
  )
}
