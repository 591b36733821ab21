/*
 * Describes an athlete contestant: a required popular name and, when the represented country is
 * present, that country's flag as a PNG URL at the x2 density and as an SVG URL. The flag tree is
 * built from the leaves up, with __x2 and __svg first, so each list exists before the list that
 * nests it.
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.BSImage
import com.apollographql.apollo.schedule.data.type.Country
import com.apollographql.apollo.schedule.data.type.FlagDensities
import com.apollographql.apollo.schedule.data.type.FlagImage
import com.apollographql.apollo.schedule.data.type.GraphQLString

object ContestantAthleteSelections {
  private val __x2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __png: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "x2",
      type = BSImage.type.notNull()
    ).selections(
      selections = __x2
    )
     .build()
  )

  private val __svg: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __flag: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "png",
      type = FlagDensities.type.notNull()
    ).selections(
      selections = __png
    )
     .build(),
    CompiledField.Builder(
      name = "svg",
      type = BSImage.type.notNull()
    ).selections(
      selections = __svg
    )
     .build()
  )

  /**
   * Only represents is nullable. Every field beneath it is non-null, so when a country is present
   * it is expected to carry a flag with both formats and their URLs.
   */
  private val __represents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flag",
      type = FlagImage.type.notNull()
    ).selections(
      selections = __flag
    )
     .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "represents",
      type = Country.type
    ).selections(
      selections = __represents
    )
     .build()
  )
}
