/*
 * Converts between stored recent searches and suggestions. Reading tags each suggestion as RECENT.
 * Writing stamps the row with the current time in milliseconds, which the DAO then uses to order
 * the rows and keep only the newest three.
 */
package com.selvoro.search.data.mapper

import com.selvoro.search.data.local.entity.RecentSearch
import com.selvoro.search.domain.model.SearchSuggestionDomain

class RecentSearchMapper {

    fun toDomain(entity: RecentSearch): SearchSuggestionDomain {
        return SearchSuggestionDomain(
            entity.title,
            entity.url,
            entity.parent,
            entity.product,
            SearchSuggestionDomain.Type.RECENT
        )
    }

    fun toEntity(domain: SearchSuggestionDomain): RecentSearch {
        return RecentSearch(
            domain.url,
            domain.product,
            domain.parent,
            domain.title,
            System.currentTimeMillis()
        )
    }
}
