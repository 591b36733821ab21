/*
 * Converts the display's pixel size into a Compose Rect anchored at the origin.
 */
package com.selvoro.core.compose.extensions

import android.util.DisplayMetrics
import androidx.compose.ui.geometry.Rect

fun DisplayMetrics.bounds(): Rect = Rect(
    left = 0f,
    top = 0f,
    right = widthPixels.toFloat(),
    bottom = heightPixels.toFloat()
)
