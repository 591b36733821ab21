/*
 * Turns a suggestions response into one suggestion per featured content item, keeping their order.
 * Any null title, URL, parent or product becomes an empty string, and no type argument is passed.
 */
package com.selvoro.search.data.mapper

import com.selvoro.search.data.remote.model.SearchSuggestionsResponse
import com.selvoro.search.domain.model.SearchSuggestionDomain

class SearchSuggestionsMapper {

    fun toDomain(entity: SearchSuggestionsResponse): List<SearchSuggestionDomain> {
        return entity.featuredContent.map {
            SearchSuggestionDomain(
                it.title ?: "",
                it.url ?: "",
                it.parent ?: "",
                it.product ?: ""
            )
        }
    }
}
