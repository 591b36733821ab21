/*
 * Starts view animations from animator resources inflated with BaseObject's application context,
 * either one animator on a single view or several played together as an AnimatorSet, and builds an
 * unstarted rotation animator. Only the end event reaches the caller's callback; repeat, cancel
 * and start are ignored.
 */
package com.selvoro.video.player.extensions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.annotation.AnimatorRes
import io.meltaria.player.base.BaseObject

/**
 * Inflates the resource, targets this view and starts it at once; onEnd defaults to a no-op.
 */
fun View.runAnimator(@AnimatorRes animatorRes: Int, onEnd: (Animator) -> Unit = ::doNothingOnEnd) {
    val animator = AnimatorInflater.loadAnimator(BaseObject.applicationContext, animatorRes)
    animator.setTarget(this)
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) = onEnd(animation)
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
    })
    animator.start()
}

private fun doNothingOnEnd(animator: Animator) = Unit

/**
 * Each pair is (animator resource, target view); onEnd fires once, when the whole set ends, and
 * the returned set lets the caller cancel it.
 */
fun List<Pair<Int, View>>.playAnimators(onEnd: (Animator) -> Unit = ::doNothingAnimator): AnimatorSet {

    val animatorList = map { (animatorRes, targetView) ->
        val animator = AnimatorInflater.loadAnimator(BaseObject.applicationContext, animatorRes)
        animator.setTarget(targetView)
        return@map animator
    }

    val animatorSet = AnimatorSet()

    animatorSet.playTogether(animatorList)
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) = onEnd(animation)
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
    })
    animatorSet.start()
    return animatorSet
}

private fun doNothingAnimator(animator: Animator) = Unit

/**
 * Builds but does not start a 600 ms rotation from from to to degrees; the caller must call
 * start().
 */
fun View.createRotation(from: Float, to: Float, interpolator: Interpolator?) =
    ObjectAnimator().apply {
        setTarget(this@createRotation)
        setPropertyName("rotation")
        this.interpolator = interpolator
        setDuration(600L)
        setFloatValues(from, to)
    }
