/*
 * Deletes one recent search by passing it straight to the repository, with no checks or changes of
 * its own.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.repository.ISearchRepository

class DeleteRecentSearchUseCaseImpl(private val repository: ISearchRepository) : IDeleteRecentSearchUseCase {
    override suspend fun execute(search: SearchSuggestionDomain) {
        repository.deleteRecentSearch(search)
    }
}
