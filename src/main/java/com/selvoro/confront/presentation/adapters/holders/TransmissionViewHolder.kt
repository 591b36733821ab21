/*
 * Binds the live broadcast tag row: a fixed title, a playing animation, and a click that logs a
 * tracking event before calling the optional callback.
 */
package com.selvoro.confront.presentation.adapters.holders

import com.selvoro.confront.R
import com.selvoro.confront.databinding.ItemBroadcastingLiveBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TransmissionEdgeItem
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag

class TransmissionViewHolder(
    private val binding: ItemBroadcastingLiveBinding,
    private val onClickLiveBroadcasting: (() -> Unit)?,
    private val confrontTracker: ConfrontTracking,
) : EdgeItemViewHolder(binding.root) {

    override fun bind(item: EdgeItem) {
        (item as TransmissionEdgeItem).item

        // The tracking event is sent on every click, even when no callback was given. The callback
        // runs after it.
        binding.liveBroadcastingItem.setOnClickListener {
            confrontTracker.trackConfrontEvent(
                eventCategory = EventCategoryTag.ImmersionArea(),
                eventLabel = EventLabelTag.ConfrontTag(),
                eventAction = EventActionTag.ConfrontTagClick(),
            )

            onClickLiveBroadcasting?.invoke()
        }
        binding.itemLiveBroadcastingTxt.setText(R.string.confront_transmission_tag_title)
        // The animation is started again on each bind.
        binding.itemLiveBroadcastingAnim.playAnimation()
    }
}
