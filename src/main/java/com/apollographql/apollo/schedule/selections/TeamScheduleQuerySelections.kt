/*
 * Assembles the selection tree for a team schedule query. team is looked up by the id variable and
 * returned under the alias teamSchedule, and it selects the Team fragment fields, a featured match
 * and the team's championship editions. Each edition drills down to its current phase and that
 * phase's agenda, where items are split into past, now and future lists of SoccerEvent fragments.
 * The tree reuses TeamFieldsSelections, MatchFieldsSelections and EventsSelections, so changes to
 * those shared lists reach this query too. Inner lists are declared above the lists that embed
 * them, because object properties initialize in order.
 */
package com.apollographql.apollo.schedule.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.fragment.selections.EventsSelections
import com.apollographql.apollo.schedule.fragment.selections.MatchFieldsSelections
import com.apollographql.apollo.schedule.fragment.selections.TeamFieldsSelections
import com.apollographql.apollo.schedule.type.Agenda
import com.apollographql.apollo.schedule.type.AgendaItem
import com.apollographql.apollo.schedule.type.Championship
import com.apollographql.apollo.schedule.type.GraphQLString
import com.apollographql.apollo.schedule.type.Match
import com.apollographql.apollo.schedule.type.Query
import com.apollographql.apollo.schedule.type.Team
import com.apollographql.apollo.schedule.type.TeamChampionshipEdition
import com.apollographql.apollo.schedule.type.TeamEditionPhase

public object TeamScheduleQuerySelections {
  /**
   * featuredMatch is nullable. __typename sits beside the Match fragment so the object's type can
   * be checked before the fragment's fields apply.
   */
  private val __featuredMatch: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("Match",
      listOf("Match")).selections(MatchFieldsSelections.__root).build())

  /**
   * Only the championship's nullable name is requested.
   */
  private val __championship: List<CompiledSelection> = listOf(CompiledField.Builder("name",
      GraphQLString.type).build())

  /**
   * Used for past items; __items1 and __items2 below repeat this content for the now and future
   * aliases.
   */
  private val __items: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  private val __items1: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  private val __items2: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  /**
   * Unlike ScheduleQuerySelections, this agenda selects no __typename. The aliases past, now and
   * future separate three items fields whose moment filters differ, which GraphQL would reject
   * under a single response name.
   */
  private val __agenda: List<CompiledSelection> = listOf(CompiledField.Builder("items",
      AgendaItem.type.list().notNull()).alias("past").arguments(listOf(CompiledArgument.Builder(Agenda.__items_filter).value(
      mapOf<String, String>("moment" to "PAST")).build())).selections(__items).build(),
      CompiledField.Builder("items", AgendaItem.type.list().notNull()).alias("now").arguments(listOf(CompiledArgument.Builder(Agenda.__items_filter).value(
      mapOf<String, String>("moment" to "NOW")).build())).selections(__items1).build(),
      CompiledField.Builder("items", AgendaItem.type.list().notNull()).alias("future").arguments(listOf(CompiledArgument.Builder(Agenda.__items_filter).value(
      mapOf<String, String>("moment" to "FUTURE")).build())).selections(__items2).build())

  /**
   * The phase's name, type and format are all nullable. agenda may also be null, in which case
   * none of the three item lists is present.
   */
  private val __currentPhase: List<CompiledSelection> = listOf(CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("type", GraphQLString.type).build(), CompiledField.Builder("format", GraphQLString.type).build(),
      CompiledField.Builder("agenda", Agenda.type).selections(__agenda).build())

  /**
   * The edition name is the only non-null field here; championship and currentPhase may each be
   * null on their own.
   */
  private val __championshipsEditions: List<CompiledSelection> =
      listOf(CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("championship", Championship.type).selections(__championship).build(),
      CompiledField.Builder("currentPhase", TeamEditionPhase.type).selections(__currentPhase).build())

  /**
   * The Team fragment supplies the scalar team fields from TeamFieldsSelections.__root, including
   * badge with its fixed format. championshipsEditions is a nullable list of nullable editions.
   */
  private val __team: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("Team",
      listOf("Team")).selections(TeamFieldsSelections.__root).build(),
      CompiledField.Builder("featuredMatch", Match.type).selections(__featuredMatch).build(),
      CompiledField.Builder("championshipsEditions", TeamChampionshipEdition.type.list()).selections(__championshipsEditions).build())

  /**
   * The id variable is passed directly as the argument value, not wrapped in a filter map as the
   * date queries do. team is nullable, so a null teamSchedule is accepted.
   */
  public val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder("team", Team.type).alias("teamSchedule").arguments(listOf(CompiledArgument.Builder(Query.__team_id).value(
      CompiledVariable("id")).build())).selections(__team).build())
}
