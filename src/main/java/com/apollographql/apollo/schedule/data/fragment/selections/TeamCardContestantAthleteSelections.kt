/*
 * Describes an athlete contestant card: a non-null popular name and an optional represented
 * country whose flag is read as non-null png and svg images. The tree runs represents, flag, png,
 * x2, url, and each private list is the child list of one declared below it, which is why they
 * appear deepest first.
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

object TeamCardContestantAthleteSelections {
  /**
   * Leaf of the png branch: the non-null url of the x2 image.
   */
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
    )
    .selections(__x2)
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
    )
    .selections(__png)
    .build(),
    CompiledField.Builder(
      name = "svg",
      type = BSImage.type.notNull()
    )
    .selections(__svg)
    .build()
  )

  private val __represents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flag",
      type = FlagImage.type.notNull()
    )
    .selections(__flag)
    .build()
  )

  /**
   * represents is the only nullable object here; once a country is present, every field below it
   * is non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "popularName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "represents",
      type = Country.type
    )
    .selections(__represents)
    .build()
  )
}
