/*
 * Describes the selection for a card play. It consists of a required cardDetails object holding an
 * optional team, an optional athlete and a required card kind. The team and the athlete reuse
 * TeamDetailsSelections and AthleteDetailsSelections through type-conditioned fragments, each
 * alongside __typename. The nested lists are declared before __root because object properties
 * initialize in textual order.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.CardDetails
import com.apollographql.apollo.confront.data.type.CardType
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete
import com.apollographql.apollo.confront.data.type.Team

@Suppress("RemoveRedundantQualifierName", "FunctionName", "PropertyName", "SpellCheckingInspection",
    "UnusedImport")
public object CardPlayDetailsSelections {
  /**
   * __typename sits next to the fragment so the object's runtime type can be matched against the
   * Team condition before the shared team fields apply.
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

  /**
   * This follows the same pattern for athletes: the fragment's fields apply only when __typename
   * is MatchAthlete.
   */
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
   * team and athlete lack notNull(), so either may be null in a card play, while kind is always
   * present.
   */
  private val __cardDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "team",
      type = Team.type
    ).selections(__team).build(),
    CompiledField.Builder(
      name = "athlete",
      type = MatchAthlete.type
    ).selections(__athlete).build(),
    CompiledField.Builder(
      name = "kind",
      type = CardType.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cardDetails",
      type = CardDetails.type.notNull()
    ).selections(__cardDetails).build()
  )
}
