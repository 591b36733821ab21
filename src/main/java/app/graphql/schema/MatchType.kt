/*
 * Declares the Match GraphQL object type, with no interfaces attached.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class MatchType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Match").build()
    }
}
