/*
 * Creates view holders for the live broadcasting row: the layout is inflated against the parent
 * without attaching it, and TransmissionViewHolder receives the binding, the optional click
 * callback and the tracker. isBinderFor ties this binder to TransmissionEdgeItem.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ItemBroadcastingLiveBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TransmissionEdgeItem
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder
import com.selvoro.confront.presentation.adapters.holders.TransmissionViewHolder
import com.selvoro.confront.utils.ConfrontTracking

/**
 * onClickLiveBroadcasting may be null and is forwarded unchanged. Every holder this binder creates
 * shares the same tracker.
 */
class TransmissionBinder(
    private val onClickLiveBroadcasting: (() -> Unit)?,
    private val confrontTracker: ConfrontTracking
) : EdgeItemBinder {

    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        val binding =
            ItemBroadcastingLiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return TransmissionViewHolder(
            binding,
            onClickLiveBroadcasting,
            confrontTracker
        )
    }

    override fun isBinderFor(): Class<out EdgeItem> = TransmissionEdgeItem::class.java
}
