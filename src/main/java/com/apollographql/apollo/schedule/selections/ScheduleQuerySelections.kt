/*
 * Builds the selection tree for the schedule query. A non-null agenda field is filtered by the
 * date variable, and its items are requested three times under the aliases past, now and future.
 * Each aliased list matches agenda items against a SoccerEvent fragment that reuses
 * EventsSelections.__root. Unlike the championship variant, the agenda here also selects
 * __typename and has no championship data.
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
import com.apollographql.apollo.schedule.type.Agenda
import com.apollographql.apollo.schedule.type.AgendaItem
import com.apollographql.apollo.schedule.type.GraphQLString
import com.apollographql.apollo.schedule.type.Query

public object ScheduleQuerySelections {
  /**
   * An item whose __typename is not SoccerEvent matches no fragment and contributes only its type
   * name.
   */
  private val __items: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  /**
   * Identical to __items and __items2. Keeping the three in step keeps past, now and future items
   * alike.
   */
  private val __items1: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  private val __items2: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  /**
   * Aliases are required because all three fields share the name items but differ in the moment
   * filter. Without them, one response key would stand for three sets of arguments.
   */
  private val __agenda: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledField.Builder("items", AgendaItem.type.list().notNull()).alias("past").arguments(listOf(CompiledArgument.Builder(Agenda.__items_filter).value(
      mapOf<String, String>("moment" to "PAST")).build())).selections(__items).build(),
      CompiledField.Builder("items", AgendaItem.type.list().notNull()).alias("now").arguments(listOf(CompiledArgument.Builder(Agenda.__items_filter).value(
      mapOf<String, String>("moment" to "NOW")).build())).selections(__items1).build(),
      CompiledField.Builder("items", AgendaItem.type.list().notNull()).alias("future").arguments(listOf(CompiledArgument.Builder(Agenda.__items_filter).value(
      mapOf<String, String>("moment" to "FUTURE")).build())).selections(__items2).build())

  /**
   * The date variable's value is substituted when the operation runs, giving the filter {date:
   * that value}. agenda is declared non-null, while the elements of its item lists stay nullable.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("agenda",
      Agenda.type.notNull()).arguments(listOf(CompiledArgument.Builder(Query.__agenda_filter).value(mapOf<String,
      CompiledVariable>("date" to CompiledVariable("date"))).build())).selections(__agenda).build())
}
