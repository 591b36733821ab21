/*
 * Contract exposing recent searches as a flow of nullable suggestion lists.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.model.SearchSuggestionDomain
import kotlinx.coroutines.flow.Flow

interface IGetRecentSearchUseCase {
    suspend fun execute(): Flow<List<SearchSuggestionDomain>?>
}
