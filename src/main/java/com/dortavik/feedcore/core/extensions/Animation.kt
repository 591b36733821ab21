/*
 * Fades a visible view between minAlpha and maxAlpha, by default forever and reversing each cycle;
 * a view that isn't visible has its running animation cleared instead.
 */
package com.dortavik.feedcore.core.extensions

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

fun View.blink(times: Int= Animation.INFINITE, duration: Long = 1000, offset: Long = 20,
               minAlpha : Float = 0.5f, maxAlpha : Float = 1.0f, repeatMode : Int = Animation.REVERSE) {
    if (this.visibility == View.VISIBLE) {
        startAnimation(AlphaAnimation(minAlpha, maxAlpha).apply {
            this.duration = duration
            startOffset = offset
            this.repeatMode = repeatMode
            // repeatCount counts repeats after the first run, so times = 2 plays three passes.
            repeatCount = times
        })
    } else {
        clearAnimation()
    }
}
