/*
 * Declares the FeedItem object type and a size argument definition. Unlike DefaultFeedItem, it
 * lists no interfaces, so FeedPost fragments do not match it.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class FeedItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(
      name = "FeedItem"
    ).build()

    public val __image_size: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "size"
    ).build()
  }
}
