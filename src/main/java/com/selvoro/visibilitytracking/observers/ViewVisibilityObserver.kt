/*
 * Tracks whether one view is visible past a threshold and attached to a window. It keeps a single
 * flag and notifies listeners only when that flag flips; reset forces the flag to hidden.
 */
package com.selvoro.visibilitytracking.observers

import android.view.View
import com.selvoro.visibilitytracking.Constants
import com.selvoro.visibilitytracking.extensions.isVisibleAtLeast
import java.lang.ref.WeakReference

class ViewVisibilityObserver(
    view: View,
    visibilityPercentage: Double = Constants.MIN_PERCENTAGE,
    checkVisibilityOnRegister: Boolean = true,
    resetOnUnregister: Boolean = true
) : VisibilityObserver<ViewVisibilityObserver, View>(
    checkVisibilityOnRegister = checkVisibilityOnRegister,
    resetOnUnregister = resetOnUnregister
) {

    private val viewRef: WeakReference<View> = WeakReference(view)
    private val visibilityPercentage: Double = visibilityPercentage.coerceIn(
        Constants.MIN_PERCENTAGE,
        Constants.MAX_PERCENTAGE
    )

    var isVisible: Boolean = false
        internal set

    override suspend fun checkVisibility() {
        viewRef.get()?.let { view ->
            processNewVisibility(
                view.isVisibleAtLeast(visibilityPercentage) && view.isAttachedToWindow
            )
        }
    }

    override suspend fun reset() {
        processNewVisibility(false)
    }

    private suspend fun processNewVisibility(newIsVisible: Boolean) {
        // Repeated checks that give the same result send nothing.
        if (isVisible == newIsVisible) return

        // The flag is updated before the view is looked up, so if the view has been collected the
        // state still changes but no notification is sent.
        isVisible = newIsVisible

        viewRef.get()?.let { view ->
            if (newIsVisible) {
                notifyBecameVisible(view)
            } else {
                notifyBecameHidden(view)
            }
        }
    }
}
