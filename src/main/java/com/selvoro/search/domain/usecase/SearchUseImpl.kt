/*
 * Builds search suggestions for a query and tenant by mapping the repository's suggestion flow, so
 * each emitted list gains one final item that links to the tenant's portal search page.
 */
package com.selvoro.search.domain.usecase

import android.net.Uri
import android.util.Log
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.repository.ISearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchUseImpl(private val repository: ISearchRepository) : ISearchUseCase {

    companion object {
        private const val TAG = "SearchUseImpl"
    }
    override suspend fun execute(value: String, tenant: String): Flow<List<SearchSuggestionDomain>?> {
        return repository.getSearchSuggestions(value, tenant)
            .map { list ->
                addSearchQueryItem(value, tenant, list ?: emptyList())
            }
    }

    private fun addSearchQueryItem(query: String, tenant: String, suggestionList: List<SearchSuggestionDomain>): List<SearchSuggestionDomain> {
        // Copies into a new list, so appending the query item does not modify the list the
        // repository emitted.
        val suggestions = mutableListOf<SearchSuggestionDomain>()
        suggestions.addAll(suggestionList)

        // Uri.encode percent-encodes the query, so sao paulo becomes sao%20paulo, while the tenant
        // is inserted unencoded as the host prefix.
        val urlDeepLink = "https://${tenant}.portal.example/busca/?q=${Uri.encode(query)}"

        Log.d(TAG, "URL de busca gerada: $urlDeepLink")
        Log.d(TAG, "Tenant: $tenant, Query: $query")


        // Appended last; product holds the tenant and title is empty. Tenant news with query rio
        // yields host news.portal.example, path /busca/?q=rio.
        suggestions.add(
            SearchSuggestionDomain(
                parent = query,
                url = urlDeepLink,
                product = tenant,
                title = "",
                type = SearchSuggestionDomain.Type.QUERY
            )
        )
        return suggestions
    }
}
