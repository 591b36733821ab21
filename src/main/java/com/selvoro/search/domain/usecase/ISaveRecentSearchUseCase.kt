/*
 * Contract for saving one suggestion as a recent search.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.model.SearchSuggestionDomain

interface ISaveRecentSearchUseCase {
    suspend fun execute(recentSearch: SearchSuggestionDomain)
}
