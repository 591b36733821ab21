/*
 * Creates carousel view holders and maps each item to a view type.
 */
package com.selvoro.baseviews.carousel

import android.view.ViewGroup

interface CarouselGenericHolderFactory<X, T : CarouselGenericItemViewHolder<X>> {
    fun createViewHolder(parent: ViewGroup, viewType: Int): T
    fun getViewType(entity: X): Int
}
