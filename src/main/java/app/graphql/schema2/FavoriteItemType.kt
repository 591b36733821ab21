/*
 * Exposes the GraphQL FavoriteItem union, whose only member type is NewsArticle.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.UnionType

abstract class FavoriteItemType {
    companion object {
        val type = UnionType(
            "FavoriteItem",
            NewsArticleType.type,
        )
    }
}
