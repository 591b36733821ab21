/*
 * Pages species results into a RecyclerView. Each row is inflated with the default species layout
 * and given the shared events, tenant and filter. Diffing treats two entries as the same item when
 * their URLs match. A full equality check then decides whether the row needs rebinding.
 */
package com.selvoro.search.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.search.SearchUiEvents
import com.selvoro.search.databinding.ViewHolderSpecieDefaultBinding
import com.selvoro.search.domain.model.SpeciesDomain

class SearchResultsAdapter(
    private val events: SearchUiEvents?,
    private val tenant: Tenant,
    private val filter: String
) : PagingDataAdapter<SpeciesDomain, SearchEspeciesViewHolder>(diffUtilCallback) {

    companion object {
        private val diffUtilCallback = object : DiffUtil.ItemCallback<SpeciesDomain>() {
            override fun areContentsTheSame(
                oldItem: SpeciesDomain,
                newItem: SpeciesDomain
            ): Boolean = oldItem == newItem

            // Two entries with the same URL but different fields count as one item whose contents
            // changed, so the row updates in place.
            override fun areItemsTheSame(oldItem: SpeciesDomain, newItem: SpeciesDomain): Boolean =
                oldItem.url == newItem.url
        }
    }

    override fun onBindViewHolder(holder: SearchEspeciesViewHolder, position: Int) {
        // Paging's getItem returns null for placeholders, and that null is passed to both bind and
        // onClick unchanged.
        val item = getItem(position)
        holder.bind(item)
        holder.onClick(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchEspeciesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderSpecieDefaultBinding.inflate(layoutInflater, parent, false)
        // viewType is ignored, so every row uses the default holder.
        return SearchEspecieDefaultViewHolder(binding, events, tenant, filter)
    }
}
