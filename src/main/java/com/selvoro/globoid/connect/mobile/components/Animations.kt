/*
 * Provides small view animations: height collapse and expand, a fade-out followed by a callback,
 * and a rotation. Collapse and expand use custom Animation objects that rewrite
 * layoutParams.height on each frame and call requestLayout. Their duration scales with the view's
 * height in dp. The fade-out pairs an AlphaAnimation with a Handler post of the same length, which
 * runs the callback and hides the view.
 */
package com.selvoro.globoid.connect.mobile.components

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Transformation

internal class Animations {

    companion object {
        const val FADE_OUT_DURATION = 1000L
        const val ROTATE_ANIMATION_DURATION = 200L
        const val FADE_OUT_FROM_ALPHA = 1.0f
        const val FADE_OUT_TO_ALPHA = 0.0f
        const val INITIAL_INTERPOLATED_TIME = 1.0f
    }

    fun collapseView(view: View) {
        val initialHeight = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // interpolatedTime reaches 1.0 on the last frame, so the view is hidden there
                // instead of being left at zero height. Earlier frames shrink it linearly: at
                // 0.25, a 400 px view is 300 px tall.
                if (interpolatedTime == INITIAL_INTERPOLATED_TIME) {
                    view.visibility = View.GONE
                } else {
                    val layoutParams = view.layoutParams
                    layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }
        }
        // One millisecond per dp of height: 300 px at density 2.0 gives 150 ms.
        animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()
        view.startAnimation(animation)
    }

    fun expandView(view: View) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = view.measuredHeight

        // Starting at zero height before making the view visible keeps it from showing at full
        // size before the first frame.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height returns to WRAP_CONTENT rather than the measured
                // value, so later content changes can still resize the view.
                view.layoutParams.height = if (interpolatedTime == INITIAL_INTERPOLATED_TIME) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                view.requestLayout()
            }
        }
        animation.duration = (targetHeight / view.context.resources.displayMetrics.density).toLong()
        view.startAnimation(animation)
    }

    fun fadeOut(view: View, fadeOutProcess: () -> Unit) {
        val fadeOut = AlphaAnimation(FADE_OUT_FROM_ALPHA, FADE_OUT_TO_ALPHA).apply {
            interpolator = AccelerateInterpolator()
            duration = FADE_OUT_DURATION
        }

        val animation = AnimationSet(false).apply {
            addAnimation(fadeOut)
        }

        view.startAnimation(animation)

        // Handler() binds to the calling thread's looper. The callback and hiding run after the
        // same delay as the fade, on a timer, and do not wait for the animation's own end.
        Handler().postDelayed({
            fadeOutProcess()
            view.visibility = View.GONE
            animation.cancel()
        }, FADE_OUT_DURATION)
    }

    fun rotateView(view: View, angle: Float) {
        view.animate().apply {
            duration = ROTATE_ANIMATION_DURATION
            rotation(angle)
        }
    }
}
