/*
 * Selects the nullable name, cta and officialLogoUrl strings of a live source; it matches
 * LiveWatchSourcesDataSelections field for field but is a separate object, so edits to one do not
 * reach the other.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.schedule.data.type.GraphQLString

object TeamCardLiveSourceSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cta",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "officialLogoUrl",
      type = GraphQLString.type
    ).build()
  )
}
