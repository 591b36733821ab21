/*
 * Callbacks a search bar host implements to record views of suggestions, recent searches and
 * results.
 */
package com.selvoro.search

import androidx.annotation.Keep

@Keep
interface SearchBarViewEvents {
    fun trackSearchSuggestionView()
    fun trackSearchRecentEmptyView()
    fun trackSearchRecentView()
    fun trackSearchResultview(tabName: String, textoSearch: String)
}
