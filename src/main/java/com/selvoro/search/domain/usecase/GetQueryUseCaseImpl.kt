/*
 * Returns the saved query string from the repository, called directly through the invoke operator.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.repository.ISearchRepository

class GetQueryUseCaseImpl(private val repository: ISearchRepository) : IGetQueryUseCase {
    override suspend fun invoke(): String {
        return repository.getQuery()
    }
}
