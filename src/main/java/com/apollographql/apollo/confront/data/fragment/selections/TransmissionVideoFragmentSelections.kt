/*
 * Lists, as Apollo compiled selections, the fields a transmission video fragment asks for: three
 * nullable text fields plus a video object whose own fields sit in a private list. __root links to
 * that list through selections(), so the nested list is declared first and is set before __root
 * reads it during object initialization.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.GraphQLBoolean
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.Video

object TransmissionVideoFragmentSelections {
  /**
   * Every field here is nullable except subscriberOnly, and the three identifiers use Int rather
   * than the String ids used in the transmission fragment.
   */
  private val __video: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "programId",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "serviceId",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "subscriberOnly",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "caption",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "geofencing",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * No field in the root is non-null, so any of them, including video, may be absent from a
   * response.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "mediaType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "video",
          type = Video.type
      ).selections(__video)
      .build()
  )
}
