/*
 * Describes the fields read for a live feed item in team news: the default feed fields plus
 * postTitle and a boolean isLive, and an image at size M that selects only url. __image must stay
 * above __root, which reads it while the object initialises.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.FeedItemImage
import com.apollographql.apollo.personalization.type.GraphQLBoolean
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.LiveFeedItem

public object TeamCustomNewsLiveFeedSelections {
  /**
   * Holds one non-null url, nested under the nullable image field.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * isLive is nullable, so a missing value and false stay distinct. The size argument is bound to
   * LiveFeedItem.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("postTitle", GraphQLString.type).build(),
    CompiledField.Builder("feedType", GraphQLString.type).build(),
    CompiledField.Builder("isLive", GraphQLBoolean.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("summary", GraphQLString.type).build(),
    CompiledField.Builder("image", FeedItemImage.type)
      .arguments(listOf(CompiledArgument.Builder(LiveFeedItem.__image_size).value("M").build()))
      .selections(__image)
      .build()
  )
}
