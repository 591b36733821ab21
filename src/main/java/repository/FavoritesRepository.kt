package repository

import com.selvoro.architecture.UiState
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType

/**
 * Saves, removes and looks up the user's favourite articles; language is the one the last call
 * was made in.
 */
interface FavoritesRepository {
    val language: String

    suspend fun saveFavoriteArticle(articleUrl: String, language: String, type: FavoritesType): UiState

    suspend fun removeFavoriteArticle(articleUrl: String, language: String, type: FavoritesType): UiState

    suspend fun isFavoriteArticle(articleUrl: String, language: String, type: FavoritesType): UiState
}
