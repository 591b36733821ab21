/*
 * Describes, as a tree of CompiledSelection values, every field read for a match: its id, both
 * teams, squads, venue, referees, score, phase, transmission and schedule. Leaf fields carry only
 * a name and a GraphQL type. Object fields attach a nested selection list. Several of those lists
 * hand off to another object's __root through a CompiledFragment, placed beside a non-null
 * __typename field. Kotlin initializes an object's vals from top to bottom, so each private list
 * is declared above the list that embeds it, and the public __root comes last; moving __root
 * upward would make it embed lists that are still null.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.Championship
import com.apollographql.apollo.confront.data.type.ChampionshipEdition
import com.apollographql.apollo.confront.data.type.GraphQLBoolean
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.MatchLocation
import com.apollographql.apollo.confront.data.type.MatchReferee
import com.apollographql.apollo.confront.data.type.MatchReferees
import com.apollographql.apollo.confront.data.type.MatchTransmission
import com.apollographql.apollo.confront.data.type.Penalty
import com.apollographql.apollo.confront.data.type.Phase
import com.apollographql.apollo.confront.data.type.Scoreboard
import com.apollographql.apollo.confront.data.type.Team
import com.apollographql.apollo.confront.data.type.TeamSquad
import com.apollographql.apollo.confront.data.type.TeamsSquads

object MatchFragmentSelections {
  /**
   * Selection under the root homeTeam field. __typename is requested so the "Team" type condition
   * can be tested against the concrete type. When it matches, TeamFragmentSelections.__root
   * supplies the team's fields. With "Team" as the only possible type, any other typename yields
   * just __typename.
   */
  private val __homeTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team", possibleTypes = listOf("Team", 
          )
    ).selections(TeamFragmentSelections.__root).build()
  )

  /**
   * Same content as __homeTeam but a separate list, so a change to one team's selection does not
   * reach the other.
   */
  private val __awayTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Team", possibleTypes = listOf("Team", 
          )
    ).selections(TeamFragmentSelections.__root).build()
  )

  /**
   * Used for squads.homeTeam, not the root homeTeam: the object there is a TeamSquad, so it
   * spreads TeamSquadFragmentSelections.__root instead of the team fragment.
   */
  private val __homeTeam1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TeamSquad", possibleTypes =
          listOf("TeamSquad", )
    ).selections(TeamSquadFragmentSelections.__root).build()
  )

  /**
   * Mirror of __homeTeam1 for squads.awayTeam.
   */
  private val __awayTeam1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TeamSquad", possibleTypes =
          listOf("TeamSquad", )
    ).selections(TeamSquadFragmentSelections.__root).build()
  )

  /**
   * Both squad fields are nullable TeamSquad objects and isConfirmed is a nullable Boolean, so a
   * missing value comes back as null rather than false.
   */
  private val __squads: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homeTeam", 
      type = TeamSquad.type
    ).selections(__homeTeam1).build(),
    CompiledField.Builder(
      name = "awayTeam", 
      type = TeamSquad.type
    ).selections(__awayTeam1).build(),
    CompiledField.Builder(
      name = "isConfirmed", 
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The venue's fields come from LocationFragmentSelections.__root, applied only when __typename
   * is "MatchLocation".
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchLocation", possibleTypes =
          listOf("MatchLocation", )
    ).selections(LocationFragmentSelections.__root).build()
  )

  /**
   * This list and the two below it have identical content: each resolves through
   * RefereeFragmentSelections.__root when __typename is "MatchReferee". A field added there
   * therefore reaches the referee, every assistant and the fourth official.
   */
  private val __referee: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchReferee", possibleTypes =
          listOf("MatchReferee", )
    ).selections(RefereeFragmentSelections.__root).build()
  )

  /**
   * For assistants, the runtime applies this selection to each element of the list rather than to
   * a single object.
   */
  private val __assistants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchReferee", possibleTypes =
          listOf("MatchReferee", )
    ).selections(RefereeFragmentSelections.__root).build()
  )

  private val __fourthOfficial: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MatchReferee", possibleTypes =
          listOf("MatchReferee", )
    ).selections(RefereeFragmentSelections.__root).build()
  )

  /**
   * assistants is MatchReferee.type.list(), which reads as [MatchReferee], so both the list and
   * each of its entries may be null. referee and fourthOfficial are single nullable objects.
   */
  private val __referees: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "referee", 
      type = MatchReferee.type
    ).selections(__referee).build(),
    CompiledField.Builder(
      name = "assistants", 
      type = MatchReferee.type.list()
    ).selections(__assistants).build(),
    CompiledField.Builder(
      name = "fourthOfficial", 
      type = MatchReferee.type
    ).selections(__fourthOfficial).build()
  )

  /**
   * Nested under scoreboard.penalty: a nullable home and away Int, kept apart from the
   * scoreboard's own home and away values.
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
   * Reached through phase.championshipEdition.currentPhase. It selects only id, name and format,
   * so it does not recurse back into championshipEdition.
   */
  private val __currentPhase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "format", 
      type = GraphQLString.type
    ).build()
  )

  private val __championship: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * id and name are declared non-null (Int! and String!), unlike every other id and name in this
   * file. currentPhase and championship stay nullable.
   */
  private val __championshipEdition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentPhase", 
      type = Phase.type
    ).selections(__currentPhase).build(),
    CompiledField.Builder(
      name = "championship", 
      type = Championship.type
    ).selections(__championship).build()
  )

  /**
   * The same Phase type appears at two depths with different selections. Here at root.phase it
   * also selects championshipEdition, while the inner currentPhase stops at the three scalars.
   */
  private val __phase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLInt.type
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
      name = "championshipEdition", 
      type = ChampionshipEdition.type
    ).selections(__championshipEdition).build()
  )

  /**
   * The field type is MatchTransmission, but the fragment's condition is "TRTransmission".
   * TransmissionFragmentSelections.__root is read only when __typename equals "TRTransmission";
   * any other concrete type yields just __typename.
   */
  private val __transmission: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TRTransmission", possibleTypes =
          listOf("TRTransmission", )
    ).selections(TransmissionFragmentSelections.__root).build()
  )

  /**
   * Top-level match selection with thirteen fields in the listed order. None of them is wrapped in
   * notNull, so each may be null. In this file only the nested __typename fields and the
   * championship edition's id and name are non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLInt.type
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
      name = "squads", 
      type = TeamsSquads.type
    ).selections(__squads).build(),
    CompiledField.Builder(
      name = "location", 
      type = MatchLocation.type
    ).selections(__location).build(),
    CompiledField.Builder(
      name = "referees", 
      type = MatchReferees.type
    ).selections(__referees).build(),
    CompiledField.Builder(
      name = "scoreboard", 
      type = Scoreboard.type
    ).selections(__scoreboard).build(),
    CompiledField.Builder(
      name = "phase", 
      type = Phase.type
    ).selections(__phase).build(),
    CompiledField.Builder(
      name = "transmission", 
      type = MatchTransmission.type
    ).selections(__transmission).build(),
    CompiledField.Builder(
      name = "startDate", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startHour", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "wo", 
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "round", 
      type = GraphQLInt.type
    ).build()
  )
}
