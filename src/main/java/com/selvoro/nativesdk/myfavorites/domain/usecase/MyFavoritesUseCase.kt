/*
 * Forwards each favorites call (save, remove, check) with its url, token and item type to the
 * repository. Each call first switches to the given dispatcher, so callers on the main thread are
 * not blocked, and returns whatever the repository returns.
 */
package com.selvoro.nativesdk.myfavorites.domain.usecase

import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.MyFavoritesRepository

/**
 * The dispatcher defaults to Dispatchers.IO, and a test can pass another one to control where
 * repository calls run.
 */
internal class MyFavoritesUseCase(
    private val repository: MyFavoritesRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun saveFavorite(
        url: String,
        token: String,
        itemType: FavoritesType
    ) = withContext(dispatcher) {
        repository.saveFavorite(url, token, itemType)
    }

    suspend fun removeFavorite(
        url: String,
        token: String,
        itemType: FavoritesType
    ) = withContext(dispatcher) {
        repository.removeFavorite(url, token, itemType)
    }

    suspend fun isFavorite(
        url: String,
        token: String,
        itemType: FavoritesType
    ) = withContext(dispatcher) {
        repository.isFavorite(url, token, itemType)
    }
}
