/*
 * Two extensions: a fixed CardView corner radius and multiplying an Int by three.
 */
package com.dortavik.feedcore.domain.model.customcomponent

import androidx.cardview.widget.CardView

fun CardView.toCircle() {
    radius = RADIUS_CIRCLE
}

/**
 * Example: 5.intInDp() gives 15; no overflow check is made.
 */
fun Int.intInDp(): Int = this * CONVERT_INT_IN_DP

private const val RADIUS_CIRCLE = 360f
private const val CONVERT_INT_IN_DP = 3
