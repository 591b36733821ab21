package com.selvoro.appsplatform.visibilitytracking.observers

import android.view.View
import androidx.annotation.VisibleForTesting
import com.selvoro.appsplatform.visibilitytracking.Constants.MAX_PERCENTAGE
import com.selvoro.appsplatform.visibilitytracking.Constants.MIN_PERCENTAGE
import com.selvoro.appsplatform.visibilitytracking.extensions.isVisibleAtLeast
import java.lang.ref.WeakReference

/**
 * Utility class that detects if the given [View] changes its visibility.
 *
 * @param view The [View] that will be observed
 * @param visibilityPercentage Optional - Minimum visibility percentage required to consider the item as Visible
 * @param checkVisibilityOnRegister Optional - True if the tracking should be done during the registration of the observer.
 * @param resetOnUnregister Optional - True if the all the visibility internal state should be cleared during unregister.
 */
class ViewVisibilityObserver(
    view: View,
    visibilityPercentage: Double = 0.0,
    checkVisibilityOnRegister: Boolean = true,
    resetOnUnregister: Boolean = true,
) : VisibilityObserver<ViewVisibilityObserver, View>(checkVisibilityOnRegister, resetOnUnregister) {

    /**
     * A weak reference never keeps the View alive; once it is collected, checks do nothing.
     */
    private val viewRef = WeakReference<View>(view)

    private val visibilityPercentage = visibilityPercentage.coerceIn(
        minimumValue = MIN_PERCENTAGE,
        maximumValue = MAX_PERCENTAGE,
    )

    /**
     * Starts false, so the first check that finds the view visible fires onBecameVisible.
     */
    var isVisible : Boolean = false
        private set

    private suspend fun processNewVisibility(newVisibleValue: Boolean) {
        // Callbacks fire only when the value actually flips.
        if (isVisible != newVisibleValue) {
            isVisible = newVisibleValue
            // If the view was collected, the state still flips but no callback is sent.
            viewRef.get()?.let {
                if (isVisible) notifyBecameVisible(it) else notifyBecameHidden(it)
            }
        }
    }

    override suspend fun checkVisibility() {
        viewRef.get()?.let {
            val isVisibleAtLeastPercentageRequired = it.isVisibleAtLeast(visibilityPercentage)
            val isViewAttached = it.isAttachedToWindow
            // A detached view counts as hidden whatever its visible rect reports.
            processNewVisibility(isVisibleAtLeastPercentageRequired && isViewAttached)
        }
    }

    override suspend fun reset() {
        // Sends onBecameHidden only when currently visible.
        processNewVisibility(false)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun setVisible(value: Boolean) {
        isVisible = value
    }

}
