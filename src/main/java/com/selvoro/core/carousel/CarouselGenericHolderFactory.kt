/*
 * Maps each item to a view type and builds holders for that type.
 */
package com.selvoro.core.carousel

import android.view.ViewGroup

interface CarouselGenericHolderFactory<X: Any,T: CarouselGenericItemViewHolder<X>> {
    fun getViewType(entity: X): Int
    fun createViewHolder(parent: ViewGroup, viewType: Int): T
}
