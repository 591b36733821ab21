package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class FeedItemsField {
    companion object {
        /**
         * Schema type of the paged feed items.
         */
        val type: ObjectType = ObjectType.Builder("FeedConnection").build()
    }
}
