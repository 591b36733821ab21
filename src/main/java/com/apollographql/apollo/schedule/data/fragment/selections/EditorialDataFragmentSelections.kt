/*
 * Builds the field tree the Apollo runtime walks for the editorial data fragment: a video's id, a
 * url, a logo's url and a non-null hasLiveCoverage flag. Scalars are leaves, while object fields
 * carry their child list through selections().
 */
package com.apollographql.apollo.schedule.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.schedule.data.type.EditorialDataLogo
import com.apollographql.apollo.schedule.data.type.EditorialDataVideo
import com.apollographql.apollo.schedule.data.type.GraphQLBoolean
import com.apollographql.apollo.schedule.data.type.GraphQLInt
import com.apollographql.apollo.schedule.data.type.GraphQLString

object EditorialDataFragmentSelections {
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Object properties initialize in textual order, so __video and __logo must stay above this
   * list, or it would read them before they are built.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = EditorialDataVideo.type
    )
    .selections(__video)
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = EditorialDataLogo.type
    )
    .selections(__logo)
    .build(),
    CompiledField.Builder(
      name = "hasLiveCoverage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
