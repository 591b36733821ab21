/*
 * Edits a ConstraintLayout's constraints by cloning its current state into a ConstraintSet,
 * running the caller's changes on the copy and applying it, either at once or through an
 * AutoTransition. The animated path calls the start callback right away, then posts the transition
 * to the main looper.
 */
package com.selvoro.video.player.extensions

import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

fun ConstraintLayout.applyConstraints(changes: ConstraintSet.() -> Unit) {
    val constraints = ConstraintSet()
    constraints.clone(this)
    constraints.changes()
    constraints.applyTo(this)
}

fun ConstraintLayout.animateConstraints(
    duration: Long = 300L,
    onTransitionStart: () -> Unit = ::noOpStart,
    onTransitionEnd: () -> Unit = ::noOpEnd,
    changes: ConstraintSet.() -> Unit
) {
    val constraints = ConstraintSet()
    constraints.clone(this)
    constraints.changes()

    val autoTransition = AutoTransition()
    autoTransition.duration = duration
    // AutoTransition otherwise runs fade-out, bounds change and fade-in one after another; here
    // they all share the duration.
    autoTransition.ordering = TransitionSet.ORDERING_TOGETHER
    autoTransition.interpolator = DecelerateInterpolator()

    onTransitionStart()

    Handler(Looper.getMainLooper()).post {
        TransitionManager.beginDelayedTransition(this, autoTransition)
        constraints.applyTo(this)

        // The end is signalled by a timer of the same duration, not by a transition listener.
        Handler(Looper.getMainLooper()).postDelayed({
            onTransitionEnd()
        }, duration)
    }
}

private fun noOpStart() = Unit
private fun noOpEnd() = Unit
