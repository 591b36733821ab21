package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

internal class FeedItemsArguments {
    companion object {
        /**
         * Schema type of the editorial feed, whose items are paged by the arguments below.
         */
        val type: ObjectType = ObjectType.Builder("EditorialFeed").build()

        /**
         * The cursor after which the next page starts.
         */
        val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

        /**
         * How many items a page holds: the query sends itensAmount as feedItems(first:).
         */
        val itensAmount: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
    }
}
