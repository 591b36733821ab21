/*
 * Describes what is read for a normal play: a required details object whose team and athlete
 * fields each hand off to shared fragments. Each handoff pairs a non-null __typename field with a
 * type condition. The private lists are declared above __root, because the object's vals are
 * initialized in declaration order.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchAthlete
import com.apollographql.apollo.confront.data.type.NormalDetails
import com.apollographql.apollo.confront.data.type.Team

object NormalPlayDetailsSelections {
  /**
   * "Team" is the only possible type, so TeamDetailsSelections.__root is read only when __typename
   * is "Team".
   */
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

  /**
   * The athlete's fields come from AthleteDetailsSelections.__root, applied only when __typename
   * is "MatchAthlete".
   */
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

  /**
   * details is NormalDetails!, the only non-null field here. The team and athlete beneath it may
   * be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "details", 
      type = NormalDetails.type.notNull()
    ).selections(__details).build()
  )
}
