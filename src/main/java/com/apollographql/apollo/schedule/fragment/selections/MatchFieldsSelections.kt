/*
 * Builds the selection tree for the match fields fragment: the scalar fields of a match plus
 * nested lists for its phase, teams, scoreboard and transmission. Each nested list is a private
 * value declared before __root and before any list that uses it. Object properties initialize in
 * source order, so a list read before its initializer runs would still be null. Team, penalty,
 * scoreboard and transmission take their fields from other fragments' __root lists through
 * CompiledFragment entries keyed on a type condition. Each entry is paired with a __typename field
 * so the concrete type is known. Only the __typename fields and the championship edition name are
 * marked non-null.
 */
package com.apollographql.apollo.schedule.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.type.Championship
import com.apollographql.apollo.schedule.type.ChampionshipEdition
import com.apollographql.apollo.schedule.type.GraphQLInt
import com.apollographql.apollo.schedule.type.GraphQLString
import com.apollographql.apollo.schedule.type.MatchMoment
import com.apollographql.apollo.schedule.type.MatchTransmission
import com.apollographql.apollo.schedule.type.Penalty
import com.apollographql.apollo.schedule.type.Phase
import com.apollographql.apollo.schedule.type.Scoreboard
import com.apollographql.apollo.schedule.type.Team

public object MatchFieldsSelections {
  /**
   * This is the innermost level of the phase chain (phase, then championshipEdition, then
   * championship) and selects only a nullable name.
   */
  private val __championship: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The edition name is non-null here, while the championship under it may be null, so it must be
   * declared after __championship.
   */
  private val __championshipEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "championship",
      type = Championship.type
    )
    .selections(__championship).build()
  )

  private val __phase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "championshipEdition",
      type = ChampionshipEdition.type
    )
    .selections(__championshipEdition).build()
  )

  /**
   * homeTeam, awayTeam and winner each get their own list with identical contents, so one team
   * field can change without touching the others. Editing TeamFieldsSelections.__root changes all
   * three at once.
   */
  private val __homeTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    )
    .selections(TeamFieldsSelections.__root).build()
  )

  private val __awayTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    )
    .selections(TeamFieldsSelections.__root).build()
  )

  private val __winner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team",
      possibleTypes = listOf("Team")
    )
    .selections(TeamFieldsSelections.__root).build()
  )

  private val __penalty: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Penalty",
      possibleTypes = listOf("Penalty")
    )
    .selections(PenaltyFieldsSelections.__root).build()
  )

  /**
   * penalty is selected directly on the scoreboard, outside the Scoreboard fragment, and goes
   * through its own Penalty fragment. The Scoreboard and Penalty fragments each provide nullable
   * home and away integers.
   */
  private val __scoreboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Scoreboard",
      possibleTypes = listOf("Scoreboard")
    )
    .selections(ScoreboardFieldsSelections.__root).build(),
    CompiledField.Builder(
      name = "penalty",
      type = Penalty.type
    )
    .selections(__penalty).build()
  )

  /**
   * The transmission's own fields are selected only when its type is TRTransmission. For any other
   * type, only __typename is asked for.
   */
  private val __transmission: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TRTransmission",
      possibleTypes = listOf("TRTransmission")
    )
    .selections(TrFieldsSelections.__root).build()
  )

  /**
   * This public entry point is what other trees nest, such as the match field in EventsSelections.
   * It must stay last because it reads every private list above.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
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
      name = "moment",
      type = MatchMoment.type
    ).build(),
    CompiledField.Builder(
      name = "phase",
      type = Phase.type
    )
    .selections(__phase).build(),
    CompiledField.Builder(
      name = "round",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "homeTeam",
      type = Team.type
    )
    .selections(__homeTeam).build(),
    CompiledField.Builder(
      name = "awayTeam",
      type = Team.type
    )
    .selections(__awayTeam).build(),
    CompiledField.Builder(
      name = "winner",
      type = Team.type
    )
    .selections(__winner).build(),
    CompiledField.Builder(
      name = "scoreboard",
      type = Scoreboard.type
    )
    .selections(__scoreboard).build(),
    CompiledField.Builder(
      name = "transmission",
      type = MatchTransmission.type
    )
    .selections(__transmission).build()
  )
}
