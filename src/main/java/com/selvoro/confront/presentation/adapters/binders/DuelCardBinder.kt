/*
 * isBinderFor names DuelCardItemModel as the item class this binder serves, and createViewHolder
 * inflates the duel-card layout into a new DuelCardViewHolder.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ItemListDuelCardBinding
import com.selvoro.confront.model.DuelCardItemModel
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.presentation.adapters.holders.DuelCardViewHolder
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder

class DuelCardBinder : EdgeItemBinder {
    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        // Parent is passed for layout parameters, with attachToRoot false, since the RecyclerView
        // adds the view to the parent itself.
        return DuelCardViewHolder(
            ItemListDuelCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun isBinderFor(): Class<out EdgeItem> = DuelCardItemModel::class.java
}
