package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class EdgeField {
    companion object {
        /**
         * Schema type of one edge of the feed connection.
         */
        val type: ObjectType = ObjectType.Builder("FeedEdge").build()
    }
}
