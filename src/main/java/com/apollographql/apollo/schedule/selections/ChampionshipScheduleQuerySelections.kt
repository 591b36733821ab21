/*
 * Defines the selection tree for a championship schedule query. The root requests
 * championshipsAgenda under the alias championshipSchedules, filtered by the operation's date
 * variable. For each agenda it selects the championship name and the agenda items three times,
 * split by moment. Each split nests a SoccerEvent fragment built from EventsSelections.__root, so
 * event fields are kept in one shared list. The lists are declared leaf first because each later
 * list embeds the earlier ones while the object initializes.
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
import com.apollographql.apollo.schedule.type.AgendaItem
import com.apollographql.apollo.schedule.type.AgendaWithChampionship
import com.apollographql.apollo.schedule.type.Championship
import com.apollographql.apollo.schedule.type.GraphQLString
import com.apollographql.apollo.schedule.type.Query

public object ChampionshipScheduleQuerySelections {
  /**
   * Only the nullable championship name is read.
   */
  private val __championship: List<CompiledSelection> = listOf(CompiledField.Builder("name",
      GraphQLString.type).build())

  /**
   * __typename is selected next to the fragment so each agenda item's concrete type can be matched
   * against the possible types list. An item of any other type yields only its __typename.
   */
  private val __items: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  /**
   * Same content as __items, held separately for the now alias. An edit to one of the three item
   * lists should be mirrored in the other two to keep past, now and future shaped alike.
   */
  private val __items1: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  private val __items2: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder("SoccerEvent",
      listOf("SoccerEvent")).selections(EventsSelections.__root).build())

  /**
   * The three items fields carry aliases because GraphQL forbids two fields with the same response
   * name but different arguments. Each passes a filter object such as {moment: PAST}, so past, now
   * and future arrive as separate non-null lists.
   */
  private val __championshipsAgenda: List<CompiledSelection> =
      listOf(CompiledField.Builder("championship", Championship.type).selections(__championship).build(),
      CompiledField.Builder("items", AgendaItem.type.list().notNull()).alias("past").arguments(listOf(CompiledArgument.Builder(AgendaWithChampionship.__items_filter).value(
      mapOf<String, String>("moment" to "PAST")).build())).selections(__items).build(),
      CompiledField.Builder("items", AgendaItem.type.list().notNull()).alias("now").arguments(listOf(CompiledArgument.Builder(AgendaWithChampionship.__items_filter).value(
      mapOf<String, String>("moment" to "NOW")).build())).selections(__items1).build(),
      CompiledField.Builder("items", AgendaItem.type.list().notNull()).alias("future").arguments(listOf(CompiledArgument.Builder(AgendaWithChampionship.__items_filter).value(
      mapOf<String, String>("moment" to "FUTURE")).build())).selections(__items2).build())

  /**
   * CompiledVariable("date") is resolved from the operation's variables, so the filter becomes
   * {date: the supplied value}. The outer list and its elements may be null.
   */
  public val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder("championshipsAgenda", AgendaWithChampionship.type.list()).alias("championshipSchedules").arguments(listOf(CompiledArgument.Builder(Query.__championshipsAgenda_filter).value(
      mapOf<String, CompiledVariable>("date" to CompiledVariable("date"))).build())).selections(__championshipsAgenda).build())
}
