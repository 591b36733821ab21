/*
 * Base holder that the adapter binds with an item, a selection flag and a click lambda; payload
 * binding does nothing unless overridden.
 */
package com.selvoro.core.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CarouselGenericItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(entity: T, isSelected: Boolean, onItemClicked: (T) -> Unit)
    abstract fun onViewRecycled()

    open fun bindWithPayload(entity: T, payloads: List<Any>, onItemClicked: (T) -> Unit) {}
}
