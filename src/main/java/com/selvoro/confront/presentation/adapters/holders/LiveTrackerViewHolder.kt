/*
 * Renders a live tracker row by handing the LiveTrackerEdgeItem's url, period id and ad item to
 * the LiveTracker composable. It also passes the AdRequest supplied when the holder was created.
 */
package com.selvoro.confront.presentation.adapters.holders

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.selvoro.confront.databinding.ItemTrLiveTrackerBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.LiveTrackerEdgeItem
import com.selvoro.confront.presentation.components.livetracker.LiveTracker
import ads.AdRequest

class LiveTrackerViewHolder(
    private val binding: ItemTrLiveTrackerBinding,
    private val loadBanner: AdRequest
) : EdgeItemViewHolder(binding.root) {
    /**
     * Set once at creation, so the composition is disposed each time the row's view detaches from
     * the window.
     */
    init {
        binding.root.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
    }

    override fun bind(item: EdgeItem) {
        val edgeItem = item as LiveTrackerEdgeItem
        binding.root.setContent {
            // This holder always passes true (the tracker starts enabled) and gives the same
            // loadBanner to every tracker it binds.
            LiveTracker(
                eventId = edgeItem.liveTrackerModel.url,
                periodId = edgeItem.liveTrackerModel.periodId,
                eventIsEnded = true,
                adBanner = edgeItem.liveTrackerModel.adItem,
                bannerAdRequest = loadBanner
            )
        }
    }
}
