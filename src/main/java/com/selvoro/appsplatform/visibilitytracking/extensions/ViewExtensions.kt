package com.selvoro.appsplatform.visibilitytracking.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvoro.appsplatform.visibilitytracking.Constants.MAX_PERCENTAGE
import com.selvoro.appsplatform.visibilitytracking.Constants.MIN_PERCENTAGE

/**
 * Check the visibility of the item in the RecyclerView attached to a LinearLayoutManager
 * @param visibilityPercentage Return true if the item is always visible OR visible
 * at least the specified visibility percentage
 * @return true if the item is still created in the RecyclerView and it's visible.
 */
internal fun LinearLayoutManager.isItemVisibleAtLeast(
    itemPosition: Int,
    visibilityPercentage: Double,
): Boolean {
    // A position with no laid-out view, such as one scrolled away and recycled, counts as not
    // visible.
    return findViewByPosition(itemPosition)?.isVisibleAtLeast(visibilityPercentage) ?: false
}

/**
 * Check the visibility of the View
 * @param visibilityPercentage Return true if the View is always visible OR visible
 * at least the specified visibility percentage
 * @return true if the View is still created and it's visible.
 */
internal fun View.isVisibleAtLeast(visibilityPercentage: Double): Boolean {
    val percentage = visibilityPercentage.coerceIn(
        minimumValue = MIN_PERCENTAGE,
        maximumValue = MAX_PERCENTAGE,
    )

    val rect = Rect()
    val isGlobalRectValid = getGlobalVisibleRect(rect)
    return if (isGlobalRectValid) {
        // With a zero threshold, any on-screen part is enough, so the area ratio is skipped.
        if (percentage == MIN_PERCENTAGE) return true
        val viewArea = width * height
        val visibleArea = rect.width() * rect.height()

        // The zero check avoids dividing by zero for an unmeasured view. Example: a 100x200 view
        // showing 100x50 gives 0.25.
        viewArea != 0 && (visibleArea * 1.0 / viewArea) >= percentage
    } else {
        false
    }
}
