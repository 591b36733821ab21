/*
 * Adds, removes and checks a single favorite item on a GraphQL backend through Apollo, wrapping
 * each outcome in a UiState. Each suspend method stores the given language, gets a client from the
 * supplier, runs one operation, then checks in a fixed order: GraphQL errors first, then a
 * transport exception, otherwise success. toException turns the first GraphQL error into a domain
 * exception.
 */
package com.selvoro.nativesdk.myfavorites.data.remote

import com.apollographql.apollo.ApolloClient
import com.selvoro.architecture.UiState
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import com.selvoro.nativesdk.myfavorites.domain.exceptions.GeneralError
import com.selvoro.nativesdk.myfavorites.domain.exceptions.UnauthenticatedError
import repository.FavoritesRepository
import app.favorites.FavoriteKindMapper
import favorites2.GetSingleFavoriteQuery
import favorites2.RemoveFavoriteMutation
import favorites2.SaveFavoriteMutation
import com.apollographql.apollo.api.Error

class MyFavoritesRepositoryImpl(
    private val getApolloClientGCP: () -> ApolloClient
) : FavoritesRepository {

    /**
     * Holds the language of the latest call; it is written before the request runs, so it changes
     * even when the request fails.
     */
    override var language: String = ""
        private set

    override suspend fun removeFavoriteArticle(
        articleUrl: String,
        language: String,
        type: FavoritesType
    ): UiState {
        this.language = language
        // The supplier is invoked on every call, so the client instance used is whatever it
        // returns for this request.
        val response = getApolloClientGCP.invoke()
            .mutation(
                RemoveFavoriteMutation(
                    articleUrl,
                    FavoriteKindMapper.toFavoriteKind(type)
                )
            ).execute()

        return if (response.hasErrors()) {
            // If toException returns null, for example because the first error has an empty
            // message, the transport exception is used instead, and that may be null too.
            UiState.Error(response.errors?.let { toException(it) } ?: response.exception)
        } else if (response.exception != null) {
            UiState.Error(response.exception)
        } else {
            val data = response.data
            UiState.success(data?.removeFavoriteItem)
        }
    }

    override suspend fun isFavoriteArticle(
        articleUrl: String,
        language: String,
        type: FavoritesType
    ): UiState {
        this.language = language
        val response = getApolloClientGCP.invoke()
            .query(
                GetSingleFavoriteQuery(
                    articleUrl,
                    FavoriteKindMapper.toFavoriteKind(type)
                )
            ).execute()

        return if (response.hasErrors()) {
            UiState.Error(response.errors?.let { toException(it) } ?: response.exception)
        } else if (response.exception != null) {
            UiState.Error(response.exception)
        } else {
            val data = response.data
            // Success carries a Boolean that is true only when the query returns a non-null item
            // for this URL and kind.
            UiState.Success(data?.userFavorite?.item != null)
        }
    }

    override suspend fun saveFavoriteArticle(
        articleUrl: String,
        language: String,
        type: FavoritesType
    ): UiState {
        this.language = language
        val response = getApolloClientGCP.invoke()
            .mutation(
                SaveFavoriteMutation(
                    articleUrl,
                    FavoriteKindMapper.toFavoriteKind(type)
                )
            ).execute()

        return if (response.hasErrors()) {
            UiState.Error(response.errors?.let { toException(it) } ?: response.exception)
        } else if (response.exception != null) {
            UiState.Error(response.exception)
        } else {
            val data = response.data
            UiState.success(data?.addFavoriteItem)
        }
    }

    // Maps the first GraphQL error to a domain exception; null when there is no usable message.
    fun toException(errors: List<Error>): Exception? {
        // Only the first error is examined; any later errors in the list are ignored.
        return if (errors.isEmpty() || errors.first().message.isEmpty()) {
            null
        } else {
            // Only this exact message maps to UnauthenticatedError; any other non-empty message
            // becomes a prefixed GeneralError.
            if (errors.first().message == "401: Unauthorized") {
                UnauthenticatedError("401: Unauthorized")
            } else {
                GeneralError("General error : " + errors.first().message)
            }
        }
    }

    companion object
}
