/*
 * Registers a single SingleScrollDirectionEnforcer instance as both the item-touch listener and
 * the scroll listener of this RecyclerView.
 */
package com.selvoro.core.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enforceSingleScrollDirection() {
    val scrollDirectionEnforcer = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(scrollDirectionEnforcer)
    addOnScrollListener(scrollDirectionEnforcer)
}
