/*
 * Holds the schema description of NewsFeedItem, an object type listing FeedPost as its interface,
 * and the definition of its size argument.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class NewsFeedItem {
  public companion object {
    public val __image_size: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("size")
      .build()

    public val type: ObjectType = ObjectType.Builder("NewsFeedItem").interfaces(listOf(FeedPost.type)).build()
  }
}
