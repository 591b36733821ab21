/*
 * Exposes ViewPager2's first child as a RecyclerView, or null if it is not one.
 */
package com.selvoro.baseviews.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

val ViewPager2.recyclerView: RecyclerView?
    get() = getChildAt(0) as? RecyclerView
