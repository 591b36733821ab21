/*
 * Each suspend method passes the video id, title and favorites type unchanged to one repository
 * call and returns that call's untyped result. The use case adds no logic or state of its own.
 */
package favorites

import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import repository.FavoritesRepository

/**
 * Delegates favorites operations to the repository.
 */
class FavoritesUseCase(
    private val repository: FavoritesRepository
) {
    suspend fun addFavorite(
        videoId: String,
        videoTitle: String,
        type: FavoritesType,
    ): Any? {
        return repository.saveFavoriteArticle(videoId, videoTitle, type)
    }

    suspend fun removeFavorite(
        videoId: String,
        videoTitle: String,
        type: FavoritesType,
    ): Any? {
        return repository.removeFavoriteArticle(videoId, videoTitle, type)
    }

    /**
     * The result comes straight from isFavoriteArticle, so callers must cast it themselves.
     */
    suspend fun getFavoriteStatus(
        videoId: String,
        videoTitle: String,
        type: FavoritesType,
    ): Any? {
        return repository.isFavoriteArticle(videoId, videoTitle, type)
    }
}
