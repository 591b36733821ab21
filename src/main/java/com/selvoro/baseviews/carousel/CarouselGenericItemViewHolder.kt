/*
 * Base carousel row holder: a full bind with selection state and a click callback, a recycle hook,
 * and an optional payload bind that does nothing by default.
 */
package com.selvoro.baseviews.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CarouselGenericItemViewHolder<T>(view: View): RecyclerView.ViewHolder(view) {
    abstract fun bind(entity: T, isSelected: Boolean, onItemClicked: (T) -> Unit)
    abstract fun onViewRecycled()
    open fun bindWithPayload(entity: T, payloads: List<Any>, onItemClicked: (T) -> Unit) {
        /* No-op by default */
    }
}
