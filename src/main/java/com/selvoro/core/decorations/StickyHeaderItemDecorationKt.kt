/*
 * Adds a View helper whose action runs on every layout change, since the listener stays
 * registered.
 */
@file:JvmName("StickyHeaderItemDecorationKt")

package com.selvoro.core.decorations

import android.view.View

internal fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> action(view) }
}
