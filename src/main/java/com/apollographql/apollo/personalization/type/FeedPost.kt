/*
 * Declares FeedPost as an interface type that object types such as DefaultFeedItem list among
 * their interfaces. It also holds the definition of its size argument.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class FeedPost {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(
      name = "FeedPost"
    ).build()

    public val __image_size: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "size"
    ).build()
  }
}
