/*
 * Implements the search repository over a remote suggestion API, a local recent-search DAO and a
 * key-value preferences store. Suggestions come back as a cold flow that fetches through the base
 * class's networkBoundResource, maps the result to domain objects and emits one list. The mapper
 * converts recent searches between domain and entity form on every save, delete and read. Every
 * call except getQuery runs its work on the injected dispatcher, which defaults to Dispatchers.IO.
 * Storage failures are rethrown as SDK-specific exceptions.
 */
package com.selvoro.search.data

import com.selvoro.architecture.BaseRepository
import com.selvoro.architecture.exception.NativeSDKException
import com.selvoro.architecture.PreferencesStore
import com.selvoro.search.data.local.dao.RecentSearchDao
import com.selvoro.search.data.mapper.RecentSearchMapper
import com.selvoro.search.data.mapper.SearchSuggestionsMapper
import com.selvoro.search.data.remote.client.SearchApi
import com.selvoro.search.di.SearchSDK
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.repository.ISearchRepository
import com.selvoro.search.exception.DeleteSearchException
import com.selvoro.search.exception.SaveSearchException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class SearchRepositoryImpl(
    private val searchApi: SearchApi,
    private val mapper: SearchSuggestionsMapper,
    private val recentSearchMapper: RecentSearchMapper,
    private val recentSearchDao: RecentSearchDao,
    private val sharedPreferencesManager: PreferencesStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ISearchRepository, BaseRepository() {

    override suspend fun getSearchSuggestions(
        query: String,
        tenant: String
    ): Flow<List<SearchSuggestionDomain>> {
        // Tenant name is derived from the SDK's tenant URI host, e.g. "https://a.b.c" -> "a-b"
        val namespace = SearchSDK.tenantURI
            ?.substringAfter("://")
            ?.substringBeforeLast(".")
            ?.replace(".", "-")
            ?: "dev-beta"
        // Nothing is fetched until the flow is collected, and flowOn runs the fetch and the
        // mapping on the dispatcher. If tenantURI is null, the namespace is "dev-beta". A host
        // with no dot is kept whole, because substringBeforeLast returns the full string when the
        // delimiter is missing.
        return flow {
            // The same namespace is passed three times, the last time with "Default" appended; for
            // "dev-beta" that argument becomes "dev-betaDefault".
            val result = transform(
                networkBoundResource(
                    fetchFromRemote = {
                        searchApi.getSearchSuggestions(
                            query,
                            namespace,
                            "true",
                            5,
                            namespace,
                            namespace + "Default"
                        )
                    }
                )
            ) { mapper.toDomain(it) }
            // orEmpty turns a null result into an empty list, so collectors receive a non-null
            // list.
            emit(result.orEmpty())
        }.flowOn(dispatcher)
    }

    override suspend fun saveRecentSearch(search: SearchSuggestionDomain) =
        withContext(dispatcher) {
            try {
                // Any exception from the mapper or the DAO is rethrown as SaveSearchException,
                // which carries only the message text.
                recentSearchDao.updateRecentSearches(recentSearchMapper.toEntity(search))
            } catch (exception: Exception) {
                throw SaveSearchException(exception.message)
            }
        }

    /**
     * No withContext is used here: flowOn moves the DAO query and the mapping onto the dispatcher,
     * and each list the DAO emits is remapped in full.
     */
    override suspend fun getRecentSearches() =
        recentSearchDao.getRecentSearches()
            .map { it.map { entity -> recentSearchMapper.toDomain(entity) } }
            .flowOn(dispatcher)

    override suspend fun deleteRecentSearch(search: SearchSuggestionDomain) {
        withContext(dispatcher) {
            try {
                // Works like saveRecentSearch: the search is first mapped to an entity, and any
                // failure becomes DeleteSearchException.
                recentSearchDao.deleteRecentSearch(recentSearchMapper.toEntity(search))
            } catch (exception: Exception) {
                throw DeleteSearchException(exception.message)
            }
        }
    }

    override suspend fun saveQuery(query: String) = withContext(dispatcher) {
        try {
            // The value is stored under the "query" key that getQuery reads back. The failure
            // message includes the query text itself.
            sharedPreferencesManager.put("query", query)
        } catch (exception: Exception) {
            throw NativeSDKException("Fail to save $query")
        }
    }

    /**
     * Runs on the caller's context. It throws only when get yields null; a non-null value that is
     * not a String fails the cast instead.
     */
    override suspend fun getQuery() =
        sharedPreferencesManager.get("query", "") as String? ?: throw NativeSDKException("Empty query no answers found")
}
