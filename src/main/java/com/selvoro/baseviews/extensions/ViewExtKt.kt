/*
 * Provides View helpers for visibility, lazy child lookup, alpha and rotation animations, a
 * vertical bounce and the screen height. All the animations except bounceDown use the view
 * Animation classes. bounceDown animates the translationY property through an AnimatorSet.
 */
package com.selvoro.baseviews.extensions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * Milliseconds for each one-way fade in glow.
 */
private const val ANIMATED_TIME = 3000

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * The lookup runs on first access of the delegate, so the child must already be in this view's
 * hierarchy by then.
 */
fun <T: View> View.bind(res: Int): Lazy<T> = lazy { findViewById<T>(res) }

/**
 * times is a repeat count, so the animation plays times + 1 passes; with REVERSE, the passes
 * alternate between fading up and fading down.
 */
fun View.blink(times: Int = Animation.INFINITE,
               duration: Long = 1000L,
               offset: Long = 20L,
               minAlpha: Float = 0.5f,
               maxAlpha: Float = 1.0f,
               repeatMode: Int = Animation.REVERSE) {
    startAnimation(AlphaAnimation(minAlpha, maxAlpha).also {
        it.duration = duration
        it.startOffset = offset
        it.repeatMode = repeatMode
        it.repeatCount = times
    })
}

fun View.glow() {
    startAnimation(AlphaAnimation(1f, 0f).apply {
        duration = ANIMATED_TIME.toLong()
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    })
}

/**
 * The rotation property is set to the final angle at once, and the animation plays as an offset
 * toward zero on top of it. With reverse false, rotation is 180 and the offset runs from -180 to
 * 0, so the view visibly turns from 0 to 180.
 */
fun View.rotate180Animated(reverse: Boolean) {
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
    val rotateAnimation : RotateAnimation

    if(reverse) {
        rotateAnimation = RotateAnimation(180f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        rotation = 0f

    } else {
        rotateAnimation = RotateAnimation(-180f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        rotation = 180f
    }

    // Each turn lasts 200 ms, and fillAfter keeps the final, zero-offset transform.
    rotateAnimation.also { rotateAnimation.duration = 200 }.fillAfter = true

    startAnimation(rotateAnimation)
}

fun View.rotate180NotAnimated(reverse: Boolean)  {
    if(reverse) {
        rotation = 0f
    } else {
        rotation = 180f
    }
}

/**
 * The view moves down by deltaY and then back. set.duration applies to each child animator, so the
 * whole bounce takes 2 × durationMillis.
 */
fun View.bounceDown(deltaY: Float, durationMillis: Long) {
    val set = AnimatorSet()
    val animator1 = ObjectAnimator.ofFloat(this, "translationY", 0f, deltaY)
    val animator2 = ObjectAnimator.ofFloat(this, "translationY", deltaY, 0f)
    set.playSequentially(animator1, animator2)
    set.duration = durationMillis
    set.start()
}

/**
 * Returns the default display's height in pixels.
 */
fun screenHeight(windowManager : WindowManager) : Int {
    val result:Int

    DisplayMetrics().let {
        windowManager.defaultDisplay.getMetrics(it)
        result =  it.heightPixels
    }
    return result
}
