/*
 * Describes, as an Apollo compiled selection set, the flat list of fields read from a live watch
 * source object. It holds six nullable strings and one nullable integer, with no nested objects or
 * fragments.
 */
package com.apollographql.apollo.highlightheader.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.highlightheader.type.GraphQLInt
import com.apollographql.apollo.highlightheader.type.GraphQLString

@StabilityInferred(parameters = 0)
object EventsLiveWatchSourceFragmentSelections {
  /**
   * FeaturedMatchFragmentSelections reuses this list inside its liveWatchSources fragment, so
   * adding or removing a field here changes what every featured match entry fetches.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cta",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "officialLogoUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "highlightLogoUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "transmissionId",
      type = GraphQLInt.type
    ).build()
  )
}
