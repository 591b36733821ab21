/*
 * Connects TeamsHistoryEdgeItem to TeamsHistoryViewHolder; createViewHolder inflates the
 * teams-history layout with the parent's context and layout params.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ItemTrTeamsHistoryBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TeamsHistoryEdgeItem
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder
import com.selvoro.confront.presentation.adapters.holders.TeamsHistoryViewHolder

class TeamsHistoryBinder : EdgeItemBinder {
    override fun isBinderFor(): Class<out EdgeItem> = TeamsHistoryEdgeItem::class.java

    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        // Inflation is not attached to the parent because the RecyclerView adds each returned
        // holder's view itself.
        return TeamsHistoryViewHolder(
            ItemTrTeamsHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
