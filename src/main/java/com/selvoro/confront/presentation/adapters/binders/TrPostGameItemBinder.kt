/*
 * Creates view holders for TrItem rows after the game: it inflates the post-game layout against
 * the parent without attaching it and gives TrPostGameViewHolder the image loader, SVG-to-bitmap
 * converter, and link and video callbacks. Unlike TrDuringItemBinder, it passes no ad request,
 * scout supplier, goal card listener or tracker.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ItemTrMovePostGameBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder
import com.selvoro.confront.presentation.adapters.holders.TrPostGameViewHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import listener.RowScopeContent

class TrPostGameItemBinder(
    private val imageLoader: ImageLoaderInterface,
    private val svgStrToBitmap: (String) -> Bitmap,
    private val urlClickedListener: (String, Boolean) -> Unit,
    private val videoClickedListener: RowScopeContent
) : EdgeItemBinder {
    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        val binding =
            ItemTrMovePostGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return TrPostGameViewHolder(
            binding,
            imageLoader,
            svgStrToBitmap,
            urlClickedListener,
            videoClickedListener
        )
    }

    /**
     * Same item class as TrDuringItemBinder, so both binders claim TrItem rows.
     */
    override fun isBinderFor(): Class<out EdgeItem> = TrItem::class.java
}
