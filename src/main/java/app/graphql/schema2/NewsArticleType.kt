/*
 * Exposes the GraphQL NewsArticle object type, which FavoriteItemType lists as its union member.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.ObjectType

abstract class NewsArticleType {
    companion object {
        val type = ObjectType.Builder("NewsArticle").build()
    }
}
