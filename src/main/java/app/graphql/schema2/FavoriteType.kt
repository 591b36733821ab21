/*
 * Exposes the GraphQL Favorite object type, built from its name alone, as a shared constant.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.ObjectType

abstract class FavoriteType {
    companion object {
        val type = ObjectType.Builder("Favorite").build()
    }
}
