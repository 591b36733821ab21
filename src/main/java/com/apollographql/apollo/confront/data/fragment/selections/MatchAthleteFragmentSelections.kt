/*
 * Describes an athlete plus the chain of players who replaced them, as Apollo compiled selections.
 * GraphQL selections cannot recurse, so the chain is unrolled into fixed lists: __root reaches
 * down through __substitutedBy, then __substitutedBy1 to __substitutedBy4. Each list pairs
 * __typename with an inline fragment on MatchAthlete that reuses
 * MatchAthleteBaseFragmentSelections.__root. The deepest list is declared first so each
 * initializer can reference the list below it.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.compat.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete

public object MatchAthleteFragmentSelections {
  /**
   * Counting __root as the original athlete, this list reads the fifth substitute in the chain. It
   * has no substitutedBy field, so a sixth is never requested.
   */
  private val __substitutedBy4: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "MatchAthlete",
          possibleTypes = listOf("MatchAthlete")
      ).selections(MatchAthleteBaseFragmentSelections.__root).build()
  )

  /**
   * Identical to __substitutedBy2 except that its substitutedBy points at __substitutedBy4; every
   * link repeats the base athlete fields, so each substitute is read in full.
   */
  private val __substitutedBy3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "MatchAthlete",
          possibleTypes = listOf("MatchAthlete")
      ).selections(MatchAthleteBaseFragmentSelections.__root).build(),
      CompiledField.Builder(
          name = "substitutedBy",
          type = MatchAthlete.type
      ).selections(__substitutedBy4).build()
  )

  private val __substitutedBy2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "MatchAthlete",
          possibleTypes = listOf("MatchAthlete")
      ).selections(MatchAthleteBaseFragmentSelections.__root).build(),
      CompiledField.Builder(
          name = "substitutedBy",
          type = MatchAthlete.type
      ).selections(__substitutedBy3).build()
  )

  private val __substitutedBy1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "MatchAthlete",
          possibleTypes = listOf("MatchAthlete")
      ).selections(MatchAthleteBaseFragmentSelections.__root).build(),
      CompiledField.Builder(
          name = "substitutedBy",
          type = MatchAthlete.type
      ).selections(__substitutedBy2).build()
  )

  private val __substitutedBy: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "MatchAthlete",
          possibleTypes = listOf("MatchAthlete")
      ).selections(MatchAthleteBaseFragmentSelections.__root).build(),
      CompiledField.Builder(
          name = "substitutedBy",
          type = MatchAthlete.type
      ).selections(__substitutedBy1).build()
  )

  /**
   * The chain reads the original athlete A here, then A.substitutedBy through __substitutedBy,
   * then that player's substitutedBy through __substitutedBy1, and so on. To go one level deeper,
   * declare a new list above __substitutedBy4 and give __substitutedBy4 a substitutedBy field
   * pointing at it.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "MatchAthlete",
          possibleTypes = listOf("MatchAthlete")
      ).selections(MatchAthleteBaseFragmentSelections.__root).build(),
      CompiledField.Builder(
          name = "substitutedBy",
          type = MatchAthlete.type
      ).selections(__substitutedBy).build()
  )
}
