/*
 * Footer or header row that reflects a paging LoadState. It shows a progress bar while loading and
 * the error message on failure. The retry button calls the supplied lambda.
 */
package com.selvoro.search.presentation.ui

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.svg.setTintColor
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.search.databinding.SearchResultsFeedStatesListenersViewHolderBinding

class SearchResultsFeedStatesListenersViewHolder(
    private val binding: SearchResultsFeedStatesListenersViewHolderBinding,
    retry: () -> Unit,
    tenant: Tenant
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.retryButton.setOnClickListener { retry() }
        binding.retryButton.setTintColor(tenant.hexColor)
        binding.searchProgressBar.setTintColor(tenant.hexColor)
    }

    fun bind(loadState: LoadState) {
        binding.apply {
            // On any other state, the previous error text is left in place.
            if (loadState is LoadState.Error) {
                this.errorMsg.text = loadState.error.localizedMessage
            }

            this.searchProgressBar.isVisible = loadState is LoadState.Loading

            // For Error and NotLoading alike, the retry button is shown; it is hidden only while
            // loading.
            retryButton.isVisible = loadState !is LoadState.Loading
        }
    }
}
