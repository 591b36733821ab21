/*
 * Creates view holders for the post-game header row: the layout is inflated against the parent
 * without attaching it, then passed with the optional best-moments click callback to
 * TrPostGameHeaderViewHolder.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ItemTrMovePostGameHeaderBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TrPostGameHeaderItem
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder
import com.selvoro.confront.presentation.adapters.holders.TrPostGameHeaderViewHolder

/**
 * The click callback may be null; it is forwarded as is, and the holder decides how a null is
 * handled.
 */
class TrPostGameHeaderBinder(
    private val seeBestMomentsClickListener: (() -> Unit)?
) : EdgeItemBinder {
    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        val binding =
            ItemTrMovePostGameHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return TrPostGameHeaderViewHolder(
            binding,
            seeBestMomentsClickListener
        )
    }

    override fun isBinderFor(): Class<out EdgeItem> =
        TrPostGameHeaderItem::class.java
}
