/*
 * Saves one suggestion as a recent search by handing it unchanged to the repository, with no
 * deduplication or validation here.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.repository.ISearchRepository

class SaveRecentSearchUseCaseImpl(private val repository: ISearchRepository) : ISaveRecentSearchUseCase {
    override suspend fun execute(recentSearch: SearchSuggestionDomain) {
        repository.saveRecentSearch(recentSearch)
    }
}
