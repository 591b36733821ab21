/*
 * Stores a query string by passing it unchanged to the repository's saveQuery.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.repository.ISearchRepository

class SaveQueryUseCaseImpl(private val repository: ISearchRepository) : ISaveQueryUsecase {
    override suspend fun invoke(query: String) {
        repository.saveQuery(query)
    }
}
