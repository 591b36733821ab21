/*
 * Describes the selection tree for the events fragment: its own __typename plus a required match
 * field, whose subfields come from MatchFieldsSelections.__root when the returned type is Match.
 */
package com.apollographql.apollo.schedule.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.type.GraphQLString
import com.apollographql.apollo.schedule.type.Match

public object EventsSelections {
  /**
   * This is declared before __root because object properties initialize in source order, and
   * __root reads this list while it initializes.
   */
  private val __match: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Match",
      possibleTypes = listOf("Match")
    )
    .selections(MatchFieldsSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "match",
      type = Match.type.notNull()
    )
    .selections(__match).build()
  )
}
