/*
 * Lists the fields read for a news feed item in team news: title, postTitle, feedType, url and
 * summary, all nullable, plus an image at size M that selects only url. __image is declared first
 * since __root reads it while the object initialises.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.FeedItemImage
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.NewsFeedItem

public object TeamCustomNewsNewsFeedSelections {
  /**
   * A single non-null url, checked only when image itself is present.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * The size argument comes from NewsFeedItem. This list matches the video feed one except for
   * field order.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("postTitle", GraphQLString.type).build(),
    CompiledField.Builder("feedType", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("summary", GraphQLString.type).build(),
    CompiledField.Builder("image", FeedItemImage.type)
      .arguments(listOf(CompiledArgument.Builder(NewsFeedItem.__image_size).value("M").build()))
      .selections(__image)
      .build()
  )
}
