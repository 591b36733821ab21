/*
 * Runs an action once the layout is attached to a window, immediately when already attached.
 */
package com.selvoro.hometeams.extensions

import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

internal inline fun FrameLayout.ensurePlayerAttached(crossinline attachAction: () -> Unit) {
    if (ViewCompat.isAttachedToWindow(this)) {
        attachAction.invoke()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the listener first makes the action run only once, not on every later
                // reattach.
                removeOnAttachStateChangeListener(this)
                attachAction.invoke()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
