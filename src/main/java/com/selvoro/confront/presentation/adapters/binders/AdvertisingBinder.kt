/*
 * Connects AdvertisingEdgeItem to AdvertisingViewHolder, inflating the advertising layout against
 * the parent without attaching it, because RecyclerView attaches item views itself.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selvoro.confront.databinding.ViewAdvertisingBinding
import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.presentation.adapters.holders.AdvertisingViewHolder
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder

/**
 * The isPostGame flag given at construction is passed unchanged to every holder this binder
 * creates.
 */
class AdvertisingBinder(private val isPostGame: Boolean) : EdgeItemBinder {
    override fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder {
        return AdvertisingViewHolder(
            ViewAdvertisingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            isPostGame
        )
    }

    override fun isBinderFor(): Class<out EdgeItem> = AdvertisingEdgeItem::class.java
}
