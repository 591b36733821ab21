/*
 * Selects a scoreboard's nullable home and away integers plus an optional penalty object that
 * carries its own home and away pair.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.Penalty

object ScoreboardDataSelections {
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

  /**
   * The penalty field reads __penalty, so __penalty must be declared above this list; the
   * top-level home and away stay separate from the penalty pair in the response.
   */
  val __root: List<CompiledSelection> = listOf(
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
    )
    .selections(__penalty)
    .build()
  )
}
