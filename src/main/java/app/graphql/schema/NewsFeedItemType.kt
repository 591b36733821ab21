/*
 * Declares the NewsFeedItem GraphQL object type, which implements the FeedPost interface, and its
 * own size argument definition.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

internal class NewsFeedItemType {
    companion object {
        val sizeArgument = CompiledArgumentDefinition.Builder("size").build()

        val type: ObjectType = ObjectType.Builder("NewsFeedItem")
            .interfaces(listOf(FeedPostType.type)).build()
    }
}
