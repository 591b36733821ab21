package com.selvoro.video.player.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.selvoro.video.player.R
import io.meltaria.player.extensions.animate

/**
 * Disables this view, or every descendant of a group, while the animation runs, re-enables it at
 * the end, then calls onAnimationEnd.
 */
internal fun View.startAnimationDisablingViews(
    animationResource: Int,
    onAnimationFinished: () -> Unit = ::noOpAction
): Animation {
    val self = this
    val animation = AnimationUtils.loadAnimation(context, animationResource)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            if (self is ViewGroup) {
                self.enableChildren()
            } else {
                self.isEnabled = true
            }
            onAnimationFinished.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationStart(animation: Animation) {
            if (self is ViewGroup) {
                self.disableChildren()
            } else {
                self.isEnabled = false
            }
        }
    })
    startAnimation(animation)
    // startAnimation stored the animation on the view, so this returns the animation just started.
    return self.animation
}

internal val View.isAnimating: Boolean
    get() {
        val animation = this.animation
        // True only between start and end; an animation that is set but not yet started counts as
        // idle.
        return animation != null && animation.hasStarted() && !animation.hasEnded()
    }

internal fun View.removeFromParent() {
    (this.parent as? ViewGroup)?.removeView(this)
}

internal fun View.matchParent() {
    applyViewProperties(
        ViewProperties(
            newWidth = ViewGroup.LayoutParams.MATCH_PARENT,
            newHeight = ViewGroup.LayoutParams.MATCH_PARENT,
            marginTop = 0,
            marginRight = 0,
            marginBottom = 0,
            marginLeft = 0
        )
    )
}

/** Fades this view in when it is invisible and not animating. */
internal fun View.fadeIn() {
    // Skipped while another animation runs on this view, so a fade never interrupts it.
    if (visibility == View.INVISIBLE && !isAnimating) {
        animate(R.anim.anim_default_fade_in) {
            visibility = View.VISIBLE
        }
    }
}

/** Fades this view out when it is visible and not animating. */
internal fun View.fadeOut() {
    if (visibility == View.VISIBLE && !isAnimating) {
        animate(R.anim.anim_default_fade_out) {
            visibility = View.INVISIBLE
        }
    }
}

/**
 * Sets the [View.getLayoutParams().width] and [View.getLayoutParams().height] with [newWidth] and
 * [newHeight].
 *
 * @param newWidth The new width to set.
 * @param newHeight The new height to set.
 */
internal fun View.setSize(newWidth: Int, newHeight: Int) {
    // Reassigning layoutParams requests a new layout; changing width and height alone would not.
    layoutParams = layoutParams.apply {
        width = newWidth
        height = newHeight
    }
}

/**
 * Sets the [View] visibility immediately.
 * Available view visibility values are [View.VISIBLE], [View.INVISIBLE] or [View.GONE].
 *
 * @param viewId The id of the view that is a child of this view.
 * @param visibility The visibility status of the changed view.
 */
internal fun View.setChildVisibility(viewId: Int, visibility: Int) {
    findViewById<View>(viewId)?.visibility = visibility
}

/**
 * Animates the [View.getLayoutParams().width] and [View.getLayoutParams().height] with [newWidth]
 * and [newHeight], calling [onAnimationEnd] callback on animation finish. The default callback is a
 * no-op.
 *
 * @param newWidth The new width value to animate.
 * @param newHeight The new height value to animate.
 * @param duration The dimension change total duration. The default is 300 ms.
 * @param onAnimationEnd The action to be taken after the animation ends. Default is a no-op.
 */
internal fun View.animateSize(
    newWidth: Int,
    newHeight: Int,
    duration: Long = 300,
    onAnimationEnd: () -> Unit = ::noOpCallback
) {
    // Starts from the current measured size, so MATCH_PARENT or WRAP_CONTENT become pixel values
    // as soon as the animation begins.
    val widthAnimator = ValueAnimator.ofInt(width, newWidth)
    widthAnimator.addUpdateListener { updateWidth(this, it) }

    val heightAnimator = ValueAnimator.ofInt(height, newHeight)
    heightAnimator.addUpdateListener { updateHeight(this, it) }

    AnimatorSet().apply {
        playTogether(widthAnimator, heightAnimator)
        this.duration = duration
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }
        })
        start()
    }
}

/**
 * No op function used as default value of callback to make safe external function calls
 */
private fun noOpCallback() {}

private fun noOpAction() {}

internal fun View.applyViewProperties(viewProperties: ViewProperties) {
    // Width, height and margins are applied only when the params support margins.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.let {
        it.width = viewProperties.newWidth
        it.height = viewProperties.newHeight
        it.setMargins(
            viewProperties.marginLeft,
            viewProperties.marginTop,
            viewProperties.marginRight,
            viewProperties.marginBottom
        )
    }
    if (layoutParams != null) this.layoutParams = layoutParams
}

private fun updateHeight(view: View, valueAnimator: ValueAnimator) {
    val layoutParams = view.layoutParams
    // Both animators are built with ofInt, so animatedValue is always an Int.
    layoutParams.height = valueAnimator.animatedValue as Int
    view.layoutParams = layoutParams
}

private fun updateWidth(view: View, valueAnimator: ValueAnimator) {
    val layoutParams = view.layoutParams
    layoutParams.width = valueAnimator.animatedValue as Int
    view.layoutParams = layoutParams
}
