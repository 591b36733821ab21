/*
 * Returns the ViewPager2's first child as a RecyclerView, or null otherwise.
 */
package com.selvoro.core.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

val ViewPager2.recyclerView
    get() =
        if (this.getChildAt(0) is RecyclerView) {
            this.getChildAt(0) as RecyclerView
        } else {
            null
        }
