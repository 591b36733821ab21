/*
 * Holds the schema description of SportEventFeedItem, an object type listing FeedPost as its
 * interface, and the definition of its size argument.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class SportEventFeedItem {
  public companion object {
    public val __image_size: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("size")
      .build()

    public val type: ObjectType = ObjectType.Builder("SportEventFeedItem").interfaces(listOf(FeedPost.type)).build()
  }
}
