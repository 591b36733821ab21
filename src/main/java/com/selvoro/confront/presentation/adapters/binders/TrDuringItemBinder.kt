/*
 * Builds view holders for TrItem rows shown during a game: createViewHolder inflates the item
 * layout against the parent without attaching it, then hands the binding and every constructor
 * dependency to TrDuringViewHolder, and isBinderFor reports the item class this binder serves. The
 * binder holds no state beyond these dependencies.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ItemTrMoveDuringBinding
import com.selvoro.confront.domain.entity.AthletesScouts
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder
import com.selvoro.confront.presentation.adapters.holders.TrDuringViewHolder
import com.selvoro.confront.presentation.components.goalcard.GoalCardListener
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import listener.RowScopeContent
import ads.AdRequest

/**
 * Each dependency is passed through unchanged to every holder this binder creates, so all rows
 * share the same loader, listeners, scout supplier and tracker.
 */
class TrDuringItemBinder(
    private val loadBanner: AdRequest,
    private val imageLoader: ImageLoaderInterface,
    private val svgStrToBitmap: (String) -> Bitmap,
    private val urlClickedListener: (String, Boolean) -> Unit,
    private val videoClickedListener: RowScopeContent,
    private val getAthletesScouts: () -> List<AthletesScouts>?,
    private val goalCardListener: GoalCardListener,
    private val confrontTracker: ConfrontTracking
) : EdgeItemBinder {
    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        val binding =
            ItemTrMoveDuringBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // Arguments are positional, so their order must match the TrDuringViewHolder constructor,
        // with the binding first.
        return TrDuringViewHolder(
            binding,
            loadBanner,
            imageLoader,
            svgStrToBitmap,
            urlClickedListener,
            videoClickedListener,
            getAthletesScouts,
            goalCardListener,
            confrontTracker
        )
    }

    /**
     * Reports TrItem, the same class that TrPostGameItemBinder reports.
     */
    override fun isBinderFor(): Class<out EdgeItem> = TrItem::class.java
}
