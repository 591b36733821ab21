/*
 * Describes, as a static tree of compiled selections, which fields the MatchInfo fragment reads
 * from a match: its phase down to the championship names, start date and hour, moment, both teams,
 * the scoreboard with penalties, and the transmission. Each private list is the child selection
 * set of one field and is attached through selections(), and __root is the only public entry
 * point. The team fields are not written out here but taken from TeamDataSelections.__root, so
 * changing that list changes what both teams fetch.
 */
package com.apollographql.apollo.widgets.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.widgets.type.Championship
import com.apollographql.apollo.widgets.type.ChampionshipEdition
import com.apollographql.apollo.widgets.type.GraphQLInt
import com.apollographql.apollo.widgets.type.GraphQLString
import com.apollographql.apollo.widgets.type.MatchMoment
import com.apollographql.apollo.widgets.type.MatchTransmission
import com.apollographql.apollo.widgets.type.Penalty
import com.apollographql.apollo.widgets.type.Phase
import com.apollographql.apollo.widgets.type.Scoreboard
import com.apollographql.apollo.widgets.type.Team

@StabilityInferred(parameters = 0)
object MatchInfoSelections {
  /**
   * Kotlin runs object property initializers from top to bottom, so every child list must be
   * declared above the list that references it; moving __root higher would make it read these
   * lists before they are initialized.
   */
  private val __championship: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "alternativeName",
      type = GraphQLString.type
    ).build()
  )

  private val __championshipEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "championship",
      type = Championship.type
    ).selections(__championship).build()
  )

  private val __phase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "championshipEdition",
      type = ChampionshipEdition.type
    ).selections(__championshipEdition).build()
  )

  /**
   * __typename is requested next to the fragment so the concrete type in the response can be
   * checked against the Team type condition before the TeamData fields are read.
   */
  private val __homeTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf(
        "Team"
      )
    ).selections(TeamDataSelections.__root).build()
  )

  /**
   * This is identical to __homeTeam, but the two are kept as separate lists, so an edit to one
   * does not reach the other.
   */
  private val __awayTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf(
        "Team"
      )
    ).selections(TeamDataSelections.__root).build()
  )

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
   * None of the scoreboard fields is marked notNull, so home, away and penalty may each come back
   * null.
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
    ).selections(__penalty).build()
  )

  private val __onTRTransmission: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * url is read only when the transmission's __typename is TRTransmission; for any other concrete
   * type, only __typename is present.
   */
  private val __transmission: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TRTransmission",
      possibleTypes = listOf(
        "TRTransmission"
      )
    ).selections(__onTRTransmission).build()
  )

  /**
   * Apart from the __typename fields inside nested objects, nothing in this tree is marked
   * notNull, so every top-level match field may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phase",
      type = Phase.type
    ).selections(__phase).build(),
    CompiledField.Builder(
      name = "startDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startHour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "moment",
      type = MatchMoment.type
    ).build(),
    CompiledField.Builder(
      name = "homeTeam",
      type = Team.type
    ).selections(__homeTeam).build(),
    CompiledField.Builder(
      name = "awayTeam",
      type = Team.type
    ).selections(__awayTeam).build(),
    CompiledField.Builder(
      name = "scoreboard",
      type = Scoreboard.type
    ).selections(__scoreboard).build(),
    CompiledField.Builder(
      name = "transmission",
      type = MatchTransmission.type
    ).selections(__transmission).build()
  )
}
