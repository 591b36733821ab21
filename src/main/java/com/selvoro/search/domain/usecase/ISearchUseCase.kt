/*
 * Contract turning a query and tenant into a flow of nullable suggestion lists.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.model.SearchSuggestionDomain
import kotlinx.coroutines.flow.Flow

interface ISearchUseCase {
    suspend fun execute(value: String, tenant: String): Flow<List<SearchSuggestionDomain>?>
}
