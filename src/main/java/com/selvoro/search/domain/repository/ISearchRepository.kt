/*
 * Declares the search data contract: per-tenant suggestions as a flow of nullable lists, one saved
 * query string, and recent searches that can be saved, observed and deleted.
 */
package com.selvoro.search.domain.repository

import androidx.annotation.Keep
import com.selvoro.search.domain.model.SearchSuggestionDomain
import kotlinx.coroutines.flow.Flow

@Keep
interface ISearchRepository {
    suspend fun getSearchSuggestions(query: String, tenant: String): Flow<List<SearchSuggestionDomain>?>
    suspend fun saveQuery(query: String)
    suspend fun getQuery(): String
    suspend fun saveRecentSearch(search: SearchSuggestionDomain)
    suspend fun getRecentSearches(): Flow<List<SearchSuggestionDomain>?>
    suspend fun deleteRecentSearch(search: SearchSuggestionDomain)
}
