/*
 * Captures a team's squad for a match: the lineUp and bench athlete lists, a formation string and
 * the coach. Starters use MatchAthleteFragmentSelections and substitutes use
 * MatchAthleteBaseFragmentSelections. The two lists can therefore carry different fields for each
 * athlete.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.Coach
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete

@StabilityInferred(parameters = 0)
object TeamSquadFragmentSelections {
  /**
   * Selecting __typename with a MatchAthlete condition lets each list element be type-checked
   * before the fuller athlete fragment is applied.
   */
  private val __lineUp: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchAthlete",
      possibleTypes = listOf("MatchAthlete")
    ).selections(
      selections = MatchAthleteFragmentSelections.__root
    ).build()
  )

  /**
   * Bench players use the base athlete fragment, so replacing it with the one used by lineUp
   * changes which fields bench entries expose.
   */
  private val __bench: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchAthlete",
      possibleTypes = listOf("MatchAthlete")
    ).selections(
      selections = MatchAthleteBaseFragmentSelections.__root
    ).build()
  )

  /**
   * The coach fields are selected inline, without __typename or a fragment, and both of them are
   * nullable.
   */
  private val __coach: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * lineUp and bench are nullable lists, and formation is a plain nullable string with no
   * sub-selections.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "lineUp",
        type = MatchAthlete.type.list()
      )
      .selections(__lineUp)
      .build(),
    CompiledField.Builder(
        name = "bench",
        type = MatchAthlete.type.list()
      )
      .selections(__bench)
      .build(),
    CompiledField.Builder(
      name = "formation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
        name = "coach",
        type = Coach.type
      )
      .selections(__coach)
      .build()
  )
}
