/*
 * Builds the selection tree for a featured match. The public root list holds the match's own
 * scalar fields and nests object fields whose sub-selections are the private lists above it. Team,
 * live watch source, transmission and phase objects are not described here. Instead, each is
 * wrapped in a fragment node with a type condition and delegates to the root list of the matching
 * fragment object in this package. Kotlin initializes an object's properties in declaration order,
 * and __root reads the private lists while it is built, so those lists stay declared above it.
 */
package com.apollographql.apollo.highlightheader.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.highlightheader.type.EventsLiveWatchSource
import com.apollographql.apollo.highlightheader.type.GraphQLInt
import com.apollographql.apollo.highlightheader.type.GraphQLString
import com.apollographql.apollo.highlightheader.type.MatchMoment
import com.apollographql.apollo.highlightheader.type.MatchTransmission
import com.apollographql.apollo.highlightheader.type.Penalty
import com.apollographql.apollo.highlightheader.type.Phase
import com.apollographql.apollo.highlightheader.type.Scoreboard
import com.apollographql.apollo.highlightheader.type.Team

@StabilityInferred(parameters = 0)
object FeaturedMatchFragmentSelections {
  /**
   * Selecting __typename next to the Team fragment gives the runtime the object's concrete type
   * name. The runtime compares that name with possibleTypes to decide whether the fragment's
   * fields apply.
   */
  private val __homeTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(
      selections = TeamFragmentSelections.__root
    ).build()
  )

  /**
   * Home and away penalty values, nested one level under scoreboard rather than selected from the
   * root.
   */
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
   * Scores for both sides plus the nested penalty object. All three fields are nullable, so a null
   * scoreboard value or a null penalty from the server is accepted as valid.
   */
  private val __scoreboard: List<CompiledSelection> = listOf(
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
    ).selections(
      selections = __penalty
    ).build()
  )

  /**
   * Matches __homeTeam field for field. Both sides go through the same Team fragment, so a change
   * to TeamFragmentSelections affects home and away alike.
   */
  private val __awayTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    ).selections(
      selections = TeamFragmentSelections.__root
    ).build()
  )

  /**
   * Applied to each element of the liveWatchSources list, because list() wraps the field type
   * without changing the per-item selections.
   */
  private val __liveWatchSources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EventsLiveWatchSource",
      possibleTypes = listOf("EventsLiveWatchSource")
    ).selections(
      selections = EventsLiveWatchSourceFragmentSelections.__root
    ).build()
  )

  /**
   * The field is typed MatchTransmission, but the fragment applies only when __typename is
   * TRTransmission. An object of any other concrete type yields just its __typename.
   */
  private val __transmission: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TRTransmission",
      possibleTypes = listOf("TRTransmission")
    ).selections(
      selections = FeaturedTransmissionsFragmentSelections.__root
    ).build()
  )

  /**
   * Phase details come from PhaseFragmentSelections, which nests championship edition and
   * championship beneath the phase.
   */
  private val __phase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Phase",
      possibleTypes = listOf("Phase")
    ).selections(
      selections = PhaseFragmentSelections.__root
    ).build()
  )

  /**
   * homeTeam and awayTeam share the Team type but keep separate response keys through their field
   * names. moment is selected as a leaf with no sub-selections, unlike the other object-typed
   * fields in this list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startHour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "homeTeam",
      type = Team.type
    ).selections(
      selections = __homeTeam
    ).build(),
    CompiledField.Builder(
      name = "scoreboard",
      type = Scoreboard.type
    ).selections(
      selections = __scoreboard
    ).build(),
    CompiledField.Builder(
      name = "awayTeam",
      type = Team.type
    ).selections(
      selections = __awayTeam
    ).build(),
    CompiledField.Builder(
      name = "liveWatchSources",
      type = EventsLiveWatchSource.type.list()
    ).selections(
      selections = __liveWatchSources
    ).build(),
    CompiledField.Builder(
      name = "transmission",
      type = MatchTransmission.type
    ).selections(
      selections = __transmission
    ).build(),
    CompiledField.Builder(
      name = "phase",
      type = Phase.type
    ).selections(
      selections = __phase
    ).build(),
    CompiledField.Builder(
      name = "moment",
      type = MatchMoment.type
    ).build()
  )
}
