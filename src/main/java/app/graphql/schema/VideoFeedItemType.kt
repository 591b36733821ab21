/*
 * Declares the VideoFeedItem GraphQL object type, which implements the FeedPost interface, and its
 * own size argument definition.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

internal class VideoFeedItemType {
    companion object {
        val sizeArgument = CompiledArgumentDefinition.Builder("size").build()

        val type: ObjectType = ObjectType.Builder("VideoFeedItem")
            .interfaces(listOf(FeedPostType.type)).build()
    }
}
