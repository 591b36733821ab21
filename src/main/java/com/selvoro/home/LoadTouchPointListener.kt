/*
 * Hides the multicontent container from accessibility services while the touch point is shown, and
 * exposes it again when the touch point hides.
 */
package com.selvoro.home

import android.view.View
import android.widget.FrameLayout
import com.selvoro.touchpoint.TouchPointUiEvents

class LoadTouchPointListener(private val multicontentContainer: FrameLayout) : TouchPointUiEvents {
    override fun onHide() {
        multicontentContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun onShow() {
        // NO_HIDE_DESCENDANTS also hides every child view from screen readers.
        multicontentContainer.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}
