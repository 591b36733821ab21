/*
 * Connects LiveTrackerEdgeItem to LiveTrackerViewHolder, with both overrides narrowing the
 * interface's return types to these exact classes.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ItemTrLiveTrackerBinding
import com.selvoro.confront.model.LiveTrackerEdgeItem
import com.selvoro.confront.presentation.adapters.holders.LiveTrackerViewHolder
import ads.AdRequest

/**
 * The same AdRequest given here is passed to every holder this binder creates, so all its holders
 * share one instance.
 */
class LiveTrackerBinder(private val loadBanner: AdRequest) :
    EdgeItemBinder {

    override fun isBinderFor(): Class<LiveTrackerEdgeItem> = LiveTrackerEdgeItem::class.java

    override fun createViewHolder(parent: ViewGroup): LiveTrackerViewHolder = LiveTrackerViewHolder(
        ItemTrLiveTrackerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        loadBanner
    )

}
