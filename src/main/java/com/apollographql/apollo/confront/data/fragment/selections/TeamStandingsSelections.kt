/*
 * Minimal standings selection, spread by TeamHistoryFragmentSelections: typename plus nullable
 * position and points, with no nested objects.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString

@StabilityInferred(parameters = 0)
object TeamStandingsSelections {
  /**
   * Unlike TeamStandingsFragmentSelections, this list omits team, wins, matchesPlayed and
   * classificationRange, so data read through it holds only these three fields.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type
    ).build()
  )
}
