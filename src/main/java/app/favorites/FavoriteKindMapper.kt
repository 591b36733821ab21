/*
 * Maps a FavoritesType to a FavoriteKind; the argument is not read, and NewsArticle is returned
 * for any input.
 */
package app.favorites

import com.apollographql.newfavorites.type.FavoriteKind
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType

object FavoriteKindMapper {

    fun toFavoriteKind(type: FavoritesType): FavoriteKind {
        return FavoriteKind.NewsArticle
    }
}
