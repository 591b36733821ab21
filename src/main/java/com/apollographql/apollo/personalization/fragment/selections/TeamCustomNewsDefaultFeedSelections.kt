/*
 * Lists the fields read for a default feed item in team news: four nullable text fields and an
 * image fetched at size M with only its url. The image list comes first because __root refers to
 * it during initialisation.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.DefaultFeedItem
import com.apollographql.apollo.personalization.type.FeedItemImage
import com.apollographql.apollo.personalization.type.GraphQLString

public object TeamCustomNewsDefaultFeedSelections {
  /**
   * The url inside image is non-null even though image itself may be null.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * The size argument is taken from DefaultFeedItem.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("feedType", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("summary", GraphQLString.type).build(),
    CompiledField.Builder("image", FeedItemImage.type)
      .arguments(listOf(CompiledArgument.Builder(DefaultFeedItem.__image_size).value("M").build()))
      .selections(__image)
      .build()
  )
}
