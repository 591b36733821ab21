/*
 * Turns the paging load state into the footer row of the search results list. Every row gets the
 * same retry callback and tenant, and binding hands the current load state to the holder.
 */
package com.selvoro.search.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.search.databinding.SearchResultsFeedStatesListenersViewHolderBinding

/**
 * Footer of the search results list: shows the loading, error and retry states of the paging.
 */
class SearchResultsFeedLoadStateAdapter(
    private val tenant: Tenant,
    private val retry: () -> Unit
) : LoadStateAdapter<SearchResultsFeedStatesListenersViewHolder>() {

    override fun onBindViewHolder(holder: SearchResultsFeedStatesListenersViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): SearchResultsFeedStatesListenersViewHolder {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        val binding = SearchResultsFeedStatesListenersViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SearchResultsFeedStatesListenersViewHolder(binding, retry, tenant)
    }
}
