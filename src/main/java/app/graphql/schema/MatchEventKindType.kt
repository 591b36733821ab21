/*
 * Declares the MatchEventKind GraphQL object type, with no interfaces attached.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class MatchEventKindType {
    companion object {
        val type: ObjectType = ObjectType.Builder("MatchEventKind").build()
    }
}
