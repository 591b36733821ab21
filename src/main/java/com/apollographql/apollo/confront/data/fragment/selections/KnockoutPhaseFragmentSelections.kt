/*
 * Describes, as Apollo compiled selections, the field tree that the knockout-phase fragment reads:
 * brackets, their matches, and each match's teams, score, transmission, winner and moment. The
 * public __root is the entry point, and every private list is the child selection of one field.
 * Some children delegate to TeamFragmentSelections or TransmissionFragmentSelections through
 * inline fragments. The lists are declared leaves-first because an object's initializers run top
 * to bottom, so a list referenced before its declaration would be captured as null.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.compat.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.confront.data.type.GraphQLBoolean
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.KnockoutBracket
import com.apollographql.apollo.confront.data.type.Match
import com.apollographql.apollo.confront.data.type.MatchMoment
import com.apollographql.apollo.confront.data.type.MatchTransmission
import com.apollographql.apollo.confront.data.type.Penalty
import com.apollographql.apollo.confront.data.type.Scoreboard
import com.apollographql.apollo.confront.data.type.Team

public object KnockoutPhaseFragmentSelections {
  /**
   * Pairs __typename with an inline fragment on Team, whose selections apply only when the
   * returned __typename is listed in possibleTypes, here just Team.
   */
  private val __awayTeam: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Team",
          possibleTypes = listOf("Team")
      ).selections(TeamFragmentSelections.__root).build()
  )

  /**
   * Same shape as __awayTeam, kept as a separate list for the homeTeam field.
   */
  private val __homeTeam: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Team",
          possibleTypes = listOf("Team")
      ).selections(TeamFragmentSelections.__root).build()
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
   * home and away are nullable Ints, and penalty nests __penalty, so the penalty home and away
   * values sit one level below the main ones.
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

  /**
   * The field is typed MatchTransmission but the fragment's condition is TRTransmission, so for
   * any other concrete type only __typename is read.
   */
  private val __transmission: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL.`_notNull`(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "TRTransmission",
          possibleTypes = listOf("TRTransmission")
      ).selections(TransmissionFragmentSelections.__root).build()
  )

  /**
   * Only id is requested under winner, so no other Team fields are available there.
   */
  private val __winner: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = CompiledGraphQL.`_notNull`(GraphQLInt.type)
      ).build()
  )

  /**
   * startDate and startHour are plain nullable Strings with no scalar adapter attached here, and
   * moment is a MatchMoment leaf with no sub-selection.
   */
  private val __matches: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "suspended",
          type = GraphQLBoolean.type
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
          name = "awayTeam",
          type = Team.type
      ).selections(__awayTeam).build(),
      CompiledField.Builder(
          name = "homeTeam",
          type = Team.type
      ).selections(__homeTeam).build(),
      CompiledField.Builder(
          name = "scoreboard",
          type = Scoreboard.type
      ).selections(__scoreboard).build(),
      CompiledField.Builder(
          name = "transmission",
          type = MatchTransmission.type
      ).selections(__transmission).build(),
      CompiledField.Builder(
          name = "winner",
          type = Team.type
      ).selections(__winner).build(),
      CompiledField.Builder(
          name = "moment",
          type = MatchMoment.type
      ).build()
  )

  /**
   * The items inside matches' `_list_2` are non-null, while brackets in __root wraps a nullable
   * KnockoutBracket, so a missing bracket and a missing match are handled differently.
   */
  private val __brackets: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "matches",
          type = CompiledGraphQL.`_list_2`(CompiledGraphQL.`_notNull`(Match.type))
      ).selections(__matches).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "brackets",
          type = CompiledGraphQL.`_list_2`(KnockoutBracket.type)
      ).selections(__brackets).build()
  )
}
