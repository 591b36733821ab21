/*
 * Adapts a list of search suggestions to three row kinds, chosen by each item's type. Updates
 * arrive through ListAdapter's diffing, which treats items with the same URL as the same row and
 * redraws them only when they are unequal. getItemViewType turns the type into its ordinal, and
 * onCreateViewHolder maps that ordinal back to a holder class. The suggestion holder also receives
 * the view model and lifecycle owner, while the other two get the optional tenant for tinting.
 */
package com.selvoro.search.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.search.databinding.KeywordItemViewHolderBinding
import com.selvoro.search.databinding.SuggestionItemViewHolderBinding
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.domain.model.SearchSuggestionDomain.Type
import com.selvoro.search.presentation.viewmodel.SearchViewModel

internal class SearchAdapter(
    private val searchListener: SearchListener,
    private val viewModel: SearchViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val tenant: Tenant? = null
) : ListAdapter<SearchSuggestionDomain, SearchItemViewHolder>(diffUtilCallback) {
    companion object {
        /**
         * Two suggestions with the same URL but different titles count as the same row with
         * changed contents, so they are rebound rather than removed and reinserted.
         */
        private val diffUtilCallback = object : DiffUtil.ItemCallback<SearchSuggestionDomain>() {
            override fun areItemsTheSame(
                oldItem: SearchSuggestionDomain,
                newItem: SearchSuggestionDomain
            ) = oldItem.url == newItem.url

            override fun areContentsTheSame(
                oldItem: SearchSuggestionDomain,
                newItem: SearchSuggestionDomain
            ) = oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal doubles as the view type, so reordering the Type constants changes
        // these numbers but stays consistent with onCreateViewHolder, which compares against the
        // same ordinals.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        // RECENT and every type not listed both inflate the suggestion layout, but only the
        // fallback branch builds a holder that gets the view model and lifecycle owner; QUERY
        // alone uses the keyword layout.
        return when (viewType) {
            Type.RECENT.ordinal -> {
                val recentBinding = SuggestionItemViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                SearchItemRecentViewHolder(recentBinding, tenant, searchListener)
            }

            Type.QUERY.ordinal -> {
                val recentBinding = KeywordItemViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                SearchItemQueryViewHolder(recentBinding, tenant, searchListener)
            }

            else -> {
                val suggestionBinding = SuggestionItemViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                SearchItemSuggestionViewHolder(
                    suggestionBinding,
                    searchListener,
                    viewModel,
                    lifecycleOwner
                )
            }
        }
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        val searchDomain = getItem(position)
        // The adapter position is handed to bind so that holders can report it with click events.
        holder.bind(searchDomain, position)
    }
}
