/*
 * Base row for the search suggestion list. Binding sets a whole-row click that notifies the
 * listener, then asks the subclass to send its own tracking event.
 */
package com.selvoro.search.presentation.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selvoro.search.domain.model.SearchSuggestionDomain

sealed class SearchItemViewHolder(
    private val binding: ViewBinding,
    protected val listener: SearchListener
) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: SearchSuggestionDomain, position: Int) {
        binding.root.setOnClickListener {
            listener.onSearchClick(item)
            // The listener is called before tracking, so navigation happens even if the tracking
            // call fails.
            trackItemClick(item, position)
        }
    }

    abstract fun trackItemClick(item: SearchSuggestionDomain, position: Int)
}
