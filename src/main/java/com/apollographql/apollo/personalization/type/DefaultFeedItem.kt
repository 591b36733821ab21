/*
 * Declares the DefaultFeedItem object type and the definition of its size argument.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class DefaultFeedItem {
  public companion object {
    /**
     * Listing FeedPost as an interface means a fragment with type condition FeedPost also matches
     * DefaultFeedItem objects.
     */
    public val type: ObjectType = ObjectType.Builder(
      name = "DefaultFeedItem"
    ).interfaces(
      listOf(
        FeedPost.type
      )
    ).build()

    public val __image_size: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "size"
    ).build()
  }
}
