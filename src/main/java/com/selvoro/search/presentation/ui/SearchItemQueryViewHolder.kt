/*
 * Binds a query-style suggestion row whose text combines the item's title and parent through a
 * string resource. When a tenant is given, the search icon is tinted with its colour. A click
 * first notifies the listener and then records two analytics events.
 */
package com.selvoro.search.presentation.ui

import com.selvoro.architecture.enum_.Tenant
import com.selvoro.search.R
import com.selvoro.search.databinding.KeywordItemViewHolderBinding
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.utils.sendClickEventMagnifyingGlass
import com.selvoro.search.utils.sendClickEventSearchQueryItem
import app.svg.setTintColor

internal class SearchItemQueryViewHolder(
    private val binding: KeywordItemViewHolderBinding,
    private val tenant: Tenant?,
    listener: SearchListener
) :
    SearchItemViewHolder(binding, listener) {

    override fun bind(item: SearchSuggestionDomain, position: Int) {
        with(binding) {
            // With a null tenant the icon keeps its layout tint.
            tenant?.run {
                searchItemIcon.setTintColor(hexColor)
            }
            // The format arguments are passed in order: title first, then parent.
            searchItemText.text = itemView.resources.getString(
                R.string.query_search_title,
                item.title,
                item.parent
            )
            root.setOnClickListener {
                listener.onQuerySearchClick(item)
                trackItemClick(item, position)
            }
        }
    }

    /**
     * Each click sends two events, both keyed only by the title; the position is accepted but not
     * used.
     */
    override fun trackItemClick(item: SearchSuggestionDomain, position: Int) {
        sendClickEventSearchQueryItem(item.title)
        sendClickEventMagnifyingGlass(item.title)
    }
}
