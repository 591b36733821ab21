package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class FeedConfigField {
    companion object {
        /**
         * Schema type of a feed's configuration.
         */
        val type: ObjectType = ObjectType.Builder("FeedConfig").build()
    }
}
