/*
 * Decides whether a view, or a LinearLayoutManager item, shows at least a given fraction of its
 * area on screen by comparing its globally visible rectangle with its full size.
 */
package com.selvoro.visibilitytracking.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvoro.visibilitytracking.Constants

internal fun View.isVisibleAtLeast(visibilityPercentage: Double): Boolean {
    val usedVisibilityPercentage = visibilityPercentage.coerceIn(Constants.MIN_PERCENTAGE, Constants.MAX_PERCENTAGE)

    val viewBounds = Rect()
    val viewVisible = getGlobalVisibleRect(viewBounds)

    val percentageVisible: Double
    val viewWidth: Int

    if (viewVisible) {
        if (usedVisibilityPercentage == Constants.MIN_PERCENTAGE) {
            return true
        }
        viewWidth = width * height
        val viewVisibleWidth = viewBounds.width() * viewBounds.height()

        // Example: a 100x200 view with a 100x50 visible rectangle gives 5000 / 20000 = 0.25.
        percentageVisible = (1.0 * viewVisibleWidth / viewWidth)
    } else {
        return false
    }

    // A zero-size view divides by zero, giving NaN or Infinity, so it is reported as not visible.
    if (viewWidth != 0) {
        return percentageVisible >= usedVisibilityPercentage
    } else {
        return false
    }
}

internal fun LinearLayoutManager.isItemVisibleAtLeast(
    itemPosition: Int,
    visibilityPercentage: Double
): Boolean {
    // Positions with no laid-out view count as not visible.
    return findViewByPosition(itemPosition)?.isVisibleAtLeast(visibilityPercentage) ?: false
}
