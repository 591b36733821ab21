/*
 * Lists the fields of the scoreboard fragment (a required __typename and nullable home and away
 * integers), used by MatchFieldsSelections when a scoreboard's type is Scoreboard.
 */
package com.apollographql.apollo.schedule.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.type.GraphQLInt
import com.apollographql.apollo.schedule.type.GraphQLString

public object ScoreboardFieldsSelections {
  /**
   * Changing these fields changes what every match's scoreboard selection asks for.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "home",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "away",
      type = GraphQLInt.type
    ).build()
  )
}
