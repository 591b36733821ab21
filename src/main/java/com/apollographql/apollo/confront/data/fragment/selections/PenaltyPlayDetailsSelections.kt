/*
 * Describes what is read for a penalty play: a required penaltyDetails object holding whether the
 * penalty was scored, the team and the athlete. The team and athlete branches reuse the same
 * TeamDetailsSelections and AthleteDetailsSelections handoffs as NormalPlayDetailsSelections, each
 * gated by __typename. The private lists sit above __root so they are initialized before it embeds
 * them.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLBoolean
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete
import com.apollographql.apollo.confront.data.type.PenaltyDetails
import com.apollographql.apollo.confront.data.type.Team

object PenaltyPlayDetailsSelections {
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team", possibleTypes = listOf("Team",
          )
    ).selections(TeamDetailsSelections.__root).build()
  )

  private val __athlete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchAthlete", possibleTypes =
          listOf("MatchAthlete", )
    ).selections(AthleteDetailsSelections.__root).build()
  )

  /**
   * hasScored (Boolean!) and team (Team!) are required here, whereas team is nullable in the
   * normal-play details. athlete stays nullable in both.
   */
  private val __penaltyDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasScored", 
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "team", 
      type = Team.type.notNull()
    ).selections(__team).build(),
    CompiledField.Builder(
      name = "athlete", 
      type = MatchAthlete.type
    ).selections(__athlete).build()
  )

  /**
   * penaltyDetails is PenaltyDetails!, so the object itself is required wherever this fragment is
   * spread.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "penaltyDetails", 
      type = PenaltyDetails.type.notNull()
    ).selections(__penaltyDetails).build()
  )
}
