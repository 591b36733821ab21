/*
 * Declares the FeedPost GraphQL interface, implemented by the live, news and video items, plus a
 * size argument.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

internal class FeedPostType {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("FeedPost").build()

        val sizeArgument = CompiledArgumentDefinition.Builder("size").build()
    }
}
