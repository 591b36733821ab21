/*
 * Lists the two nullable String fields, name and popularName, read for a referee.
 * MatchFragmentSelections spreads this list for the main referee, each assistant and the fourth
 * official.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.confront.data.type.GraphQLString

object RefereeFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "popularName", 
      type = GraphQLString.type
    ).build()
  )
}
