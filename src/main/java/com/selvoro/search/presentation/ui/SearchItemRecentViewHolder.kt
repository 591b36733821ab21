/*
 * Binds a recent-search row on top of the base click handling. It tints the icon with the tenant
 * color when a tenant is present and hides the parent label. Its delete button slides the row off
 * screen, then reports the deletion through the listener.
 */
package com.selvoro.search.presentation.ui

import app.svg.animateTranslationX
import app.svg.hide
import app.svg.setTintColor
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.search.databinding.SuggestionItemViewHolderBinding
import com.selvoro.search.domain.model.SearchSuggestionDomain
import com.selvoro.search.utils.sendClickEventExcludeRecentItem
import com.selvoro.search.utils.sendClickEventRecentItem

class SearchItemRecentViewHolder(
    private val binding: SuggestionItemViewHolderBinding,
    private val tenant: Tenant?,
    listener: SearchListener
) : SearchItemViewHolder(binding, listener) {
    override fun bind(item: SearchSuggestionDomain, position: Int) {
        super.bind(item, position)

        binding.searchItemEditoria.text = item.parent
        tenant?.let { binding.searchItemIcon.setTintColor(it.hexColor) }
        binding.searchItemText.text = item.title
        // The parent text is still assigned above, but this row type never shows it.
        binding.searchItemEditoria.hide()

        // The click event is sent as soon as the button is tapped, before the 300 ms animation
        // finishes and before the listener removes the item.
        binding.searchItemDelete.setOnClickListener {
            sendClickEventExcludeRecentItem(item.title, position)
            // Slide the row out before removing it, then reset its position for reuse
            binding.root.animateTranslationX(300L, -1_000f) {
                listener.onDeleteClick(item)
                binding.root.animate().translationX(0f)
            }
        }
    }

    override fun trackItemClick(item: SearchSuggestionDomain, position: Int) {
        sendClickEventRecentItem(item.title, position)
    }
}
