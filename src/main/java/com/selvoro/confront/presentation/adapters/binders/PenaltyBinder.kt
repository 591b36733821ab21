/*
 * Connects PenaltyEdgeItem to PenaltiesScoreBoardViewHolder; isBinderFor names the item class and
 * createViewHolder inflates the penalties layout for it.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ViewTrPenaltiesBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.PenaltyEdgeItem
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder
import com.selvoro.confront.presentation.adapters.holders.PenaltiesScoreBoardViewHolder

class PenaltyBinder : EdgeItemBinder {
    override fun isBinderFor(): Class<out EdgeItem> = PenaltyEdgeItem::class.java

    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        // The layout is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches returned holder views.
        return PenaltiesScoreBoardViewHolder(
            ViewTrPenaltiesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
