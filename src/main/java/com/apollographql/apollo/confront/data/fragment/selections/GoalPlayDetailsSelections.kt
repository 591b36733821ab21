/*
 * Describes the selection for a goal play. It consists of a required goalDetails object with a
 * required team, an optional athlete and a required goal kind. The team and the athlete reuse
 * TeamDetailsSelections and AthleteDetailsSelections through type-conditioned fragments, each
 * paired with __typename. The private lists come before __root because object properties
 * initialize top to bottom.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GoalDetails
import com.apollographql.apollo.confront.data.type.GoalKind
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete
import com.apollographql.apollo.confront.data.type.Team

@Suppress("RemoveRedundantQualifierName", "FunctionName", "PropertyName", "SpellCheckingInspection",
    "UnusedImport")
public object GoalPlayDetailsSelections {
  /**
   * __typename is selected beside the Team fragment so the object's type can be checked before the
   * shared team fields apply.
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
   * The athlete fragment follows the same rule, with its fields applying only to objects whose
   * __typename is MatchAthlete.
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
   * Unlike in the card and important-play selections, team here is wrapped with notNull(), so a
   * goal always carries a team, while athlete may be null.
   */
  private val __goalDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "team",
      type = Team.type.notNull()
    ).selections(__team).build(),
    CompiledField.Builder(
      name = "athlete",
      type = MatchAthlete.type
    ).selections(__athlete).build(),
    CompiledField.Builder(
      name = "kind",
      type = GoalKind.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "goalDetails",
      type = GoalDetails.type.notNull()
    ).selections(__goalDetails).build()
  )
}
