/*
 * Registers one SingleScrollDirectionEnforcer as both the item-touch listener and the scroll
 * listener.
 */
package com.selvoro.baseviews.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enforceSingleScrollDirection() {
    SingleScrollDirectionEnforcer().also {
        addOnItemTouchListener(it)
        addOnScrollListener(it)
    }
}
