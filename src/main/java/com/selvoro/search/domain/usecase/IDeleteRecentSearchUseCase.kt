/*
 * Contract for removing one given recent search suggestion.
 */
package com.selvoro.search.domain.usecase

import com.selvoro.search.domain.model.SearchSuggestionDomain

interface IDeleteRecentSearchUseCase {
    suspend fun execute(search: SearchSuggestionDomain)
}
