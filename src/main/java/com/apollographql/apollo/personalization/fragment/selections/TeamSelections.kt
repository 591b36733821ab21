/*
 * Flat selection of team data used inside match objects: name, short name, id, logo url, score and
 * penalties, all nullable.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString

public object TeamSelections {
  /**
   * SportEventFeedSelections embeds this list as the FeedItemTeam fragment body for both home and
   * away teams, so a change here affects both.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("score", GraphQLInt.type).build(),
    CompiledField.Builder("penalties", GraphQLInt.type).build(),
    CompiledField.Builder("shortName", GraphQLString.type).build(),
    CompiledField.Builder("id", GraphQLInt.type).build(),
    CompiledField.Builder("logoUrl", GraphQLString.type).build()
  )
}
