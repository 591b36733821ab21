/*
 * Callbacks for search rows; only onSearchClick must be implemented, while the other two do
 * nothing unless overridden.
 */
package com.selvoro.search.presentation.ui

import com.selvoro.search.domain.model.SearchSuggestionDomain

interface SearchListener {
    fun onDeleteClick(search: SearchSuggestionDomain) {}

    fun onQuerySearchClick(search: SearchSuggestionDomain) {}

    fun onSearchClick(search: SearchSuggestionDomain)
}
