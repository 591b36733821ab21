/*
 * Recursively sets isEnabled on every descendant of a ViewGroup, depth first; the group itself is
 * left unchanged.
 */
package com.selvoro.video.player.extensions

import android.view.View
import android.view.ViewGroup

internal fun ViewGroup.disableChildren() {
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        child.isEnabled = false
        // Nested groups are disabled themselves before their own children are visited.
        if (child is ViewGroup) {
            child.disableChildren()
        }
    }
}

internal fun ViewGroup.enableChildren() {
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        child.isEnabled = true
        if (child is ViewGroup) {
            child.enableChildren()
        }
    }
}
