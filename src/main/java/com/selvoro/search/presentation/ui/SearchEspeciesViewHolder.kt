/*
 * Base holder for species search results: subclasses fill views in bind, and onClick attaches the
 * shared click behaviour to the row root.
 */
package com.selvoro.search.presentation.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selvoro.search.SearchUiEvents
import com.selvoro.search.domain.model.SpeciesDomain
import com.selvoro.search.utils.sendClickEventResultItem

abstract class SearchEspeciesViewHolder(
    private val binding: ViewBinding,
    private val events: SearchUiEvents?,
    private val filter: String
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: SpeciesDomain?)

    /**
     * A null item attaches no listener, so any earlier listener stays in place. The position is
     * captured when onClick is called, and a click forwards the item before sending analytics.
     */
    fun onClick(item: SpeciesDomain?, position: Int) {
        item?.run {
            binding.root.setOnClickListener {
                events?.onSearchResultItemClick(item)
                sendClickEventResultItem(item.title, filter, position)
            }
        }
    }
}
