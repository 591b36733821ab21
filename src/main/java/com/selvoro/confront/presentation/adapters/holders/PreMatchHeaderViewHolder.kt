/*
 * Shows the pre-match header row by casting the bound item to PreMatchHeaderEdgeItem and passing
 * its item model to the PreMatchConfrontHeader composable set as the root's content.
 */
package com.selvoro.confront.presentation.adapters.holders

import com.selvoro.confront.databinding.ItemTrPreMatchHeaderBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.PreMatchHeaderEdgeItem
import com.selvoro.confront.presentation.components.prematch.PreMatchConfrontHeader

class PreMatchHeaderViewHolder(
    private val binding: ItemTrPreMatchHeaderBinding,
) : EdgeItemViewHolder(binding.root) {

    override fun bind(item: EdgeItem) {
        // A row of any other EdgeItem type makes this cast throw ClassCastException.
        val headerItem = item as PreMatchHeaderEdgeItem
        binding.root.setContent {
            PreMatchConfrontHeader(
                preMatchConfrontHeaderModel = headerItem.item,
            )
        }
    }
}
