/*
 * Connects PreMatchHeaderEdgeItem, the wrapper TrDuringAdapter builds from a pre-match header
 * model, to PreMatchHeaderViewHolder with its inflated header layout.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ItemTrPreMatchHeaderBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.PreMatchHeaderEdgeItem
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder
import com.selvoro.confront.presentation.adapters.holders.PreMatchHeaderViewHolder

class PreMatchHeaderBinder : EdgeItemBinder {
    override fun isBinderFor(): Class<out EdgeItem> = PreMatchHeaderEdgeItem::class.java

    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        // Each call yields a fresh holder and view; attachToRoot is false so the RecyclerView, not
        // the inflater, adds the view to the parent.
        return PreMatchHeaderViewHolder(
            ItemTrPreMatchHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
