/*
 * Declares the FeedItemVideo GraphQL object type, with no interfaces attached.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class FeedItemVideoType {
    companion object {
        val type: ObjectType = ObjectType.Builder("FeedItemVideo").build()
    }
}
