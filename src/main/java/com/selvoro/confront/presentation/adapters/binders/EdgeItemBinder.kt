/*
 * Contract pairing one EdgeItem subclass, named by isBinderFor, with a factory for the view holder
 * that shows it.
 */
package com.selvoro.confront.presentation.adapters.binders

import android.view.ViewGroup
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.presentation.adapters.holders.EdgeItemViewHolder

interface EdgeItemBinder {
    fun isBinderFor(): Class<out EdgeItem>
    fun createViewHolder(parent: ViewGroup): EdgeItemViewHolder
}
