/*
 * Adds dp-to-pixel conversion as an invoke operator on any Number, so that with the companion in
 * scope, 16(context) yields pixels scaled by that context's display metrics.
 */
package com.selvoro.video.player.util

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

internal class NumberDimensionHelper {
    companion object {
        // Converts a value in dp to pixels
        operator fun Number.invoke(displayMetrics: DisplayMetrics): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                displayMetrics
            )
        }

        /**
         * Delegates to the DisplayMetrics overload; at a density of 2.0, 16 becomes 32f.
         */
        operator fun Number.invoke(context: Context): Float {
            val displayMetrics = context.resources.displayMetrics
            return this.invoke(displayMetrics)
        }
    }
}
