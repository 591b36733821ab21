/*
 * Common base for the edge list holders here, each of which implements bind by casting the given
 * EdgeItem to its own type.
 */
package com.selvoro.confront.presentation.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.model.EdgeItem

abstract class EdgeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: EdgeItem)
}
