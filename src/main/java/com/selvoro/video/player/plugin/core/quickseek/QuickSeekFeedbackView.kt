/*
 * Abstract ConstraintLayout that gives animated feedback for a quick seek: it inflates a layout
 * into itself, binds a container, background circle, icon, duration text and ripple, and keeps
 * them gone until a show call. showFeedback and showSpringFeedback make the views visible, rotate
 * the icon, play a combined fade and ripple animator set, and move the container to the shown
 * constraints and back to the hidden ones. Both then hand an auto-hide to a shared PeriodicTimer,
 * which fires hide, stops the timer and runs the caller's callback. Subclasses supply both
 * constraint sets and rotationFactor, which multiplies every rotation angle, so its sign sets the
 * turn direction.
 */
package com.selvoro.video.player.plugin.core.quickseek

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selvoro.video.player.R
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.animateConstraints
import com.selvoro.video.player.extensions.createRotation
import com.selvoro.video.player.extensions.playAnimators
import com.selvoro.video.player.extensions.runAnimator
import com.selvoro.video.player.time.PeriodicTimer
import io.meltaria.player.extensions.inPixels

abstract class QuickSeekFeedbackView : ConstraintLayout {
    /**
     * Obtained from the shared dependency map; getValue throws if no PeriodicTimer factory is
     * registered, and the result is cast.
     */
    private val timeScheduler: PeriodicTimer
    private var rotationAnimator: ObjectAnimator? = null
    private var showAnimators: AnimatorSet? = null
    private var hideAnimators: AnimatorSet? = null
    /**
     * Accumulated target angle of the icon; each continueRotation adds a further full turn scaled
     * by rotationFactor.
     */
    private var rotation = 0f
    private val decelerateInterpolator: DecelerateInterpolator?
        get() = if (canAnimate()) {
            DecelerateInterpolator()
        } else {
            null
        }

    constructor(
        context: Context,
        layoutId: Int,
        containerId: Int,
        backgroundId: Int,
        drawableId: Int,
        durationId: Int,
        rippleId: Int
    ) : super(context) {
        timeScheduler =
            SharedDependencyGraph.instance.dependencies.getValue(PeriodicTimer::class).invoke() as
                PeriodicTimer
        bindViews(
            layoutId = layoutId,
            containerId = containerId,
            backgroundId = backgroundId,
            drawableId = drawableId,
            durationId = durationId,
            rippleId = rippleId
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        layoutId: Int,
        containerId: Int,
        backgroundId: Int,
        drawableId: Int,
        durationId: Int,
        rippleId: Int
    ) : super(context, attrs) {
        timeScheduler =
            SharedDependencyGraph.instance.dependencies.getValue(PeriodicTimer::class).invoke() as
                PeriodicTimer
        bindViews(
            layoutId = layoutId,
            containerId = containerId,
            backgroundId = backgroundId,
            drawableId = drawableId,
            durationId = durationId,
            rippleId = rippleId
        )
    }

    /**
     * Assigned in bindViews during construction, so they are set before any public method can run.
     */
    protected lateinit var container: ConstraintLayout
    protected lateinit var backgroundView: CircleView
    protected lateinit var drawable: AppCompatImageView
    protected lateinit var duration: AppCompatTextView
    private lateinit var ripple: CircleView

    abstract fun ConstraintSet.applyShownConstraints()
    abstract fun ConstraintSet.applyHiddenConstraints()
    protected abstract val rotationFactor: Int

    override fun canAnimate(): Boolean {
        return true
    }

    private fun setViewsVisibility(visibility: Int) {
        drawable.visibility = visibility
        ripple.visibility = visibility
        duration.visibility = visibility
        backgroundView.visibility = visibility
    }

    fun stopScheduler() = timeScheduler.stop()

    val animators: List<Pair<Int, View>>
        get() = listOf(
            R.animator.fade_out to backgroundView,
            R.animator.fade_out to drawable,
            R.animator.fade_out to duration,
            R.animator.fade_out to ripple
        )

    /**
     * True whenever any alpha differs from 1f, including partway through a fade.
     */
    val seekFeedbackHidden: Boolean
        get() = !seekFeedbackVisible

    /**
     * Exact comparison: a view at alpha 0.99 in mid fade counts as not visible.
     */
    val seekFeedbackVisible: Boolean
        get() = listOf(
            backgroundView.alpha,
            drawable.alpha,
            ripple.alpha,
            duration.alpha
        ).none { it != 1f }

    /**
     * Spring feedback shows no number, so the duration text must be fully transparent (alpha
     * exactly 0f) while the other three are opaque.
     */
    val springFeedbackVisible: Boolean
        get() = listOf(
            backgroundView.alpha,
            drawable.alpha,
            ripple.alpha
        ).none { it != 1f } && 0.0f == duration.alpha

    private fun bindViews(
        layoutId: Int,
        containerId: Int,
        backgroundId: Int,
        drawableId: Int,
        durationId: Int,
        rippleId: Int
    ) {
        val view = View.inflate(context, layoutId, this)
        container = view.findViewById(containerId)
        backgroundView = view.findViewById(backgroundId)
        drawable = view.findViewById(drawableId)
        duration = view.findViewById(durationId)
        ripple = view.findViewById(rippleId)

        // Everything starts gone; only the show methods make the views visible.
        setViewsVisibility(View.GONE)
    }

    private fun scheduleAutoHide(onAutoHidden: () -> Unit) {
        // Scheduled before start so the timer has a task when it begins; the task fires after 3000
        // ms.
        timeScheduler.schedule(3000, onAutoHidden)
        timeScheduler.start()
    }

    private fun transitionToShown(onEnd: () -> Unit) {
        container.animateConstraints(
            duration = 100,
            onTransitionEnd = onEnd
        ) {
            applyShownConstraints()
        }
    }

    private fun transitionToHidden() {
        container.animateConstraints(
            duration = 300
        ) {
            applyHiddenConstraints()
        }
    }

    private fun continueRotation() {
        // A tap during a running turn cancels it, and the new turn then starts from the angle
        // where it stopped.
        rotationAnimator?.cancel()

        // Example with rotationFactor 1: first call targets 360, a second call made mid-turn
        // targets 720, so quick taps chain extra turns.
        val rotationTo = rotation + ROTATION_ANGLE * rotationFactor
        rotation = rotationTo

        // Chosen before rotationAnimator is replaced: the first turn eases in and out, while later
        // turns only decelerate because the icon is already moving.
        val interpolator = interpolatorFor(rotationAnimator)
        // Falls back to 0 when there was no earlier animator or its value is not a Float.
        val rotationFrom = (rotationAnimator?.animatedValue as? Float)
            ?: BASE_ROTATION_ANGLE

        rotationAnimator = drawable.createRotation(
            from = rotationFrom,
            to = rotationTo,
            interpolator = interpolator
        )
        rotationAnimator?.start()
    }

    private fun startRotationBounce() {
        // 60 degrees times rotationFactor, e.g. -60 when rotationFactor is -1.
        val rotationDegrees = SPRING_ROTATION_ANGLE * rotationFactor

        val springRotation = drawable.createRotation(
            from = BASE_ROTATION_ANGLE,
            to = rotationDegrees,
            interpolator = decelerateInterpolator
        )

        springRotation.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Platform animators also call onAnimationEnd after a cancel, so the spring
                    // back to 0 starts in that case too.
                    SpringRotator().animateRotation(drawable, rotationDegrees, BASE_ROTATION_ANGLE)
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            }
        )
        springRotation.duration = ROTATION_ANIMATION_DURATION
        springRotation.start()
    }

    private fun interpolatorFor(animator: ObjectAnimator?): Interpolator? = when {
        !canAnimate() -> null
        animator == null -> AccelerateDecelerateInterpolator()
        else -> DecelerateInterpolator()
    }

    fun setVerticalOrientation() {
        backgroundView.layoutOrientation = LinearLayout.VERTICAL
        ripple.layoutOrientation = LinearLayout.VERTICAL
    }

    fun setHorizontalOrientation() {
        backgroundView.layoutOrientation = LinearLayout.HORIZONTAL
        ripple.layoutOrientation = LinearLayout.HORIZONTAL
    }

    private fun showDuration(text: AppCompatTextView, second: Int) {
        // Zero and values of 1000 or more leave the text untouched, so no number fades in.
        if (second >= 1000 || second == 0) return

        text.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (second >= 100) {
                R.dimen.quick_seek_text_size_decreased.inPixels()
            } else {
                R.dimen.quick_seek_text_size.inPixels()
            }.toFloat()
        )
        text.text = second.toString()
        text.runAnimator(R.animator.fade_in)
    }

    private fun createAnimatorSet(animators: List<Pair<Int, View>>): AnimatorSet {
        // The passed animators come first, followed by this view's fade-ins, the ripple and a
        // fade-out of the duration text that clears any earlier number.
        val listOfAnimators = ArrayList<Pair<Int, View>>()

        listOfAnimators.addAll(animators)
        listOfAnimators.add(R.animator.fade_in to backgroundView)
        listOfAnimators.add(R.animator.fade_in to drawable)
        listOfAnimators.add(R.animator.ripple to ripple)
        listOfAnimators.add(R.animator.fade_out to duration)

        return listOfAnimators.playAnimators()
    }

    fun showFeedback(oppositeAnimators: List<Pair<Int, View>>, second: Int, callback: () -> Unit) {
        setViewsVisibility(View.VISIBLE)
        continueRotation()

        // Cancelling the earlier set stops its fades from fighting the new ones during rapid
        // repeated taps.
        showAnimators?.cancel()
        showAnimators = createAnimatorSet(oppositeAnimators)

        // The container shifts to the shown layout in 100 ms, and once that ends it eases back to
        // the hidden layout over 300 ms.
        transitionToShown {
            transitionToHidden()
        }

        val handler = Handler(Looper.getMainLooper())
        // Posted to the main looper so the number appears 400 ms in, after the shown transition
        // has ended and while the slide back is still running.
        handler.postDelayed(object : Runnable {
            override fun run() {
                showDuration(duration, second)
            }
        }, 400)

        scheduleAutoHide { hideAndCallback(callback) }
    }

    fun showSpringFeedback(oppositeAnimators: List<Pair<Int, View>>, callback: () -> Unit) {
        setViewsVisibility(View.VISIBLE)
        startRotationBounce()

        hideAnimators?.cancel()
        // The spring set is kept in hideAnimators, so only a later spring call cancels it.
        hideAnimators = createAnimatorSet(oppositeAnimators)

        transitionToShown {
            transitionToHidden()
        }

        scheduleAutoHide { hideAndCallback(callback) }
    }

    private fun hideAndCallback(callback: () -> Unit) {
        // Order: start the fade-out, stop the timer so it does not fire again, then notify the
        // caller.
        hide()
        stopScheduler()
        callback()
    }

    fun hide() {
        // The constraint transition acts as a short delay here: the views are set gone only when
        // it ends.
        transitionToShown {
            setViewsVisibility(View.GONE)
        }

        animators.playAnimators {
            // The text is cleared only after the fade-outs end, so the number does not vanish
            // before it has faded out.
            duration.text = ""
        }
    }

    companion object {
        private const val ROTATION_ANGLE = 360f
        /**
         * A sixth of a turn, i.e. 60 degrees, for the spring bounce.
         */
        private const val SPRING_ROTATION_ANGLE = ROTATION_ANGLE / 6
        private const val BASE_ROTATION_ANGLE = 0f
        private const val ROTATION_ANIMATION_DURATION = 200L
    }
}
