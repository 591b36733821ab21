/*
 * Describes the selection for an important play. It consists of a required details object with an
 * optional team and an optional athlete, each resolved through a type-conditioned fragment that
 * reuses the shared team or athlete selections. Unlike the card and goal selections, it selects no
 * kind field.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.ImportantDetails
import com.apollographql.apollo.confront.data.type.MatchAthlete
import com.apollographql.apollo.confront.data.type.Team

@Suppress("RemoveRedundantQualifierName", "FunctionName", "PropertyName", "SpellCheckingInspection",
    "UnusedImport")
public object ImportantPlayDetailsSelections {
  /**
   * Pairing __typename with the Team fragment lets the object's type be checked before the shared
   * team fields apply.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(TeamDetailsSelections.__root).build()
  )

  private val __athlete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchAthlete",
      possibleTypes = listOf("MatchAthlete")
    ).selections(AthleteDetailsSelections.__root).build()
  )

  /**
   * Neither field uses notNull(), so both may be null. This list must stay above __root, which
   * reads it during object initialization.
   */
  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "team",
      type = Team.type
    ).selections(__team).build(),
    CompiledField.Builder(
      name = "athlete",
      type = MatchAthlete.type
    ).selections(__athlete).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "details",
      type = ImportantDetails.type.notNull()
    ).selections(__details).build()
  )
}
