/*
 * Declares the FeedItemImage GraphQL object type, with no interfaces attached.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class FeedItemImageType {
    companion object {
        val type: ObjectType = ObjectType.Builder("FeedItemImage").build()
    }
}
