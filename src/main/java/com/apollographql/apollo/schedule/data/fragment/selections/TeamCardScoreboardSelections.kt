/*
 * Lists the scoreboard fields a team card reads: home and away counts plus a nested penalty object
 * with its own home and away. Every field is nullable, so a match without a penalty shoot-out can
 * report penalty as null.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.Penalty

public object TeamCardScoreboardSelections {
  /**
   * Declared before __root because __root passes it to selections() during initialization.
   */
  private val __penalty: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "away",
      type = GraphQLInt.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "away",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "penalty",
      type = Penalty.type
    ).selections(__penalty).build()
  )
}
