/*
 * Callbacks the search screen raises for back presses and for clicks on results, suggestions and
 * explore items; SearchActivity.SearchEvents handles each one.
 */
package com.selvoro.search

import androidx.annotation.Keep
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.model.SpeciesDomain

@Keep
interface SearchUiEvents {
    fun onSearchBackPressed()
    fun onSearchResultItemClick(post: SpeciesDomain)
    fun onSearchSuggestionItemClick(searchDomain: SearchSuggestionDomain)
    fun onExploreItemClick(url: String)
}
