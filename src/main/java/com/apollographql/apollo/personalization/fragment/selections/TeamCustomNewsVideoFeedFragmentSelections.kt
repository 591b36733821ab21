/*
 * Describes the fields read for a video feed item in team news: five nullable text fields and an
 * image requested at size M. __image precedes __root because __root references it when the object
 * is initialised.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.FeedItemImage
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.VideoFeedItem

public object TeamCustomNewsVideoFeedFragmentSelections {
  /**
   * Like the other feed items, the image yields only a non-null url.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * The argument is built from VideoFeedItem.__image_size, so it belongs to the video item type,
   * not to a shared image type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("postTitle", GraphQLString.type).build(),
    CompiledField.Builder("feedType", GraphQLString.type).build(),
    CompiledField.Builder("summary", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("image", FeedItemImage.type)
      .arguments(listOf(CompiledArgument.Builder(VideoFeedItem.__image_size).value("M").build()))
      .selections(__image)
      .build()
  )
}
