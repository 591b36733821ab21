/*
 * Returns the repository's recent-search flow unchanged, so emitted lists may be null and
 * collecting the flow is left to the caller.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.repository.ISearchRepository
import kotlinx.coroutines.flow.Flow

class GetRecentSearchUseCaseImpl(private val repository: ISearchRepository) : IGetRecentSearchUseCase {
    override suspend fun execute(): Flow<List<SearchSuggestionDomain>?> {
        return repository.getRecentSearches()
    }
}
