/*
 * View helpers that switch visibility, run repeating alpha, bounce and rotation animations, detect
 * a rapid five-click gesture and read screen height. Each one acts only on the receiver view or
 * the given WindowManager. The two rotate180 helpers set the same end rotation, one with animation
 * and one without.
 */
package com.selvoro.core.extensions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.annotation.IdRes

/**
 * The view is looked up on first access of the returned Lazy, then cached.
 */
fun <T : View> View.bind(@IdRes id: Int): Lazy<View> {
    return lazy { findViewById(id) }
}

fun View.blink(
    times: Int = Animation.INFINITE,
    duration: Long = 1000,
    offset: Long = 20,
    minAlpha: Float = 0.5f,
    maxAlpha: Float = 1.0f,
    repeatMode: Int = Animation.REVERSE,
) {
    // The view fades from minAlpha to maxAlpha. REVERSE makes each repeat go back again, and the
    // default INFINITE count never stops.
    val anim = AlphaAnimation(minAlpha, maxAlpha).apply {
        this.duration = duration
        startOffset = offset
        this.repeatMode = repeatMode
        repeatCount = times
    }

    this.startAnimation(anim)
}

fun View.bounceDown(deltaY: Float, durationMillis: Long) {
    val bounceDown = ObjectAnimator.ofFloat(this, "translationY", 0f, deltaY)
    val bounceUp = ObjectAnimator.ofFloat(this, "translationY", deltaY, 0f)

    AnimatorSet().apply {
        playSequentially(bounceDown, bounceUp)
        // Setting the duration on an AnimatorSet applies it to each child, so the full bounce
        // takes 2 × durationMillis.
        duration = durationMillis
    }.start()
}

fun View.glow() {
    this.startAnimation(
        AlphaAnimation(1f, 0f).apply {
            // The view fades fully out and back in, 3000 ms each way, without end.
            duration = ANIMATED_TIME.toLong()
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
    )
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.rotate180Animated(reverse: Boolean) {
    setLayerType(View.LAYER_TYPE_HARDWARE, null)

    val rotateAnimation = if (reverse) {
        RotateAnimation(
            180F, 0F, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).also {
            // The rotation property is set to the end state at once. The animation then plays
            // relative to it, from 180° back to 0°, so the view appears to turn from 180 to 0.
            rotation = 0F
        }
    } else {
        RotateAnimation(
            -180F, 0F, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).also {
            // The final rotation of 180 is applied with a −180° starting offset, so the view
            // appears to turn from 0 to 180.
            rotation = 180F
        }
    }

    rotateAnimation.duration = 200
    // fillAfter keeps the animation's zero-offset end transform after it finishes.
    rotateAnimation.fillAfter = true

    this.startAnimation(rotateAnimation)
}

fun View.rotate180NotAnimated(reverse: Boolean) {
    if (reverse) {
        rotation = 0F
    } else {
        rotation = 180F
    }
}

fun screenHeight(windowManager: WindowManager): Int =
    DisplayMetrics().also {
        windowManager.defaultDisplay.getMetrics(it)
    }.heightPixels

// Runs the action after 5 clicks, each within 1500 ms of the previous one.
fun View.setOnClickEasterEggListener(action: () -> Unit) {
    // These counters are captured by the listener, so each view keeps its own count. Calling this
    // replaces any earlier click listener.
    var clickCount = 0
    var lastClickTime = 0L

    setOnClickListener {
        val now = System.currentTimeMillis()

        // The first click always starts at 1, because lastClickTime begins at 0.
        if (now - lastClickTime > 1500) {
            clickCount = 1
        } else {
            clickCount++
        }

        lastClickTime = now

        if (clickCount == 5) {
            action()
            // The count resets to 0, so five more clicks are needed to fire again.
            clickCount = 0
        }
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

private const val ANIMATED_TIME = 3000
