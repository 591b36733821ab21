/*
 * Declares, as Apollo compiled selections, the shape of a query that looks up a championship
 * edition by a transmission id variable and reads its name, its championship url and its current
 * phase standings. The lists nest from the leaves up: __root holds the one field that takes an
 * argument, which points to the edition's list, which points to the phase list, which points to
 * the standings list. The standings list switches on __typename across three phase fragments whose
 * fields come from separate fragment selection objects. Each nested list is declared above the one
 * that uses it, so it is initialized first.
 */
package com.apollographql.apollo.confront.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.fragment.selections.KnockoutPhaseFragmentSelections
import com.apollographql.apollo.confront.data.fragment.selections.RoundRobinGroupPhaseFragmentSelections
import com.apollographql.apollo.confront.data.fragment.selections.RoundRobinPhaseFragmentSelections
import com.apollographql.apollo.confront.data.type.Championship
import com.apollographql.apollo.confront.data.type.ChampionshipEdition
import com.apollographql.apollo.confront.data.type.ChampionshipStandings
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.Phase
import com.apollographql.apollo.confront.data.type.Query

object ClassificationQuerySelections {
  private val __championship: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * __typename is requested so the concrete phase type is known. Each inline fragment's
   * typeCondition and possibleTypes name one distinct type, so exactly one fragment's fields apply
   * when the typename is RoundRobinPhase, RoundRobinGroupPhase or KnockoutPhase, and none apply
   * for any other type.
   */
  private val __standings: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RoundRobinPhase",
          possibleTypes = listOf("RoundRobinPhase")
      ).selections(RoundRobinPhaseFragmentSelections.__root)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "RoundRobinGroupPhase",
          possibleTypes = listOf("RoundRobinGroupPhase")
      ).selections(RoundRobinGroupPhaseFragmentSelections.__root)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "KnockoutPhase",
          possibleTypes = listOf("KnockoutPhase")
      ).selections(KnockoutPhaseFragmentSelections.__root)
      .build()
  )

  /**
   * Both fields are nullable, so a phase may carry no name and no standings.
   */
  private val __currentPhase: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "standings",
          type = ChampionshipStandings.type
      ).selections(__standings)
      .build()
  )

  private val __championshipEditionByTransmissionId: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "championship",
          type = Championship.type
      ).selections(__championship)
      .build(),
      CompiledField.Builder(
          name = "currentPhase",
          type = Phase.type
      ).selections(__currentPhase)
      .build()
  )

  /**
   * The argument binds the schema's transmissionId argument to the operation variable named
   * transmissionId, so its value comes from the query's variables at execution time rather than
   * being fixed here. The field type is nullable, so the edition itself may be null in a response.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "championshipEditionByTransmissionId",
          type = ChampionshipEdition.type
      ).arguments(listOf(
        CompiledArgument.Builder(Query.__championshipEditionByTransmissionId_transmissionId)
        .value(CompiledVariable("transmissionId"))
        .build()
      ))
      .selections(__championshipEditionByTransmissionId)
      .build()
  )
}
