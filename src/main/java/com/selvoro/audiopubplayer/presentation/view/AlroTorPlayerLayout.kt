package com.selvoro.audiopubplayer.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.GestureDetectorCompat
import alrotor.player.PlayerTransitionState
import alrotor.player.R
import gesture.SingleTapUpListener

internal class AlroTorPlayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    var singleTapUpListener: (() -> Unit)? = null
    var touchStarted = false

    private val viewToDetectTouchRect: Rect = Rect()

    private var viewToDetectTouchId: Int = 0
    /**
     * Looked up on first touch, once children are inflated, rather than in init.
     */
    private val viewToDetectTouch: View by lazy { findViewById<View>(viewToDetectTouchId) }

    private var bottomBarViewId: Int = 0
    private val bottomBarViewToDetectTouch: View by lazy { findViewById<View>(bottomBarViewId) }
    private val bottomBarHitRect: Rect = Rect()

    private val gestureDetector: GestureDetectorCompat

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AlroTorPlayerLayout, 0, 0)
            viewToDetectTouchId = typedArray.getResourceId(
                R.styleable.AlroTorPlayerLayout_viewToDetectTouch,
                -1
            )
            bottomBarViewId = typedArray.getResourceId(
                R.styleable.AlroTorPlayerLayout_bottomBarView,
                -1
            )
            typedArray.recycle()
        }

        gestureDetector = GestureDetectorCompat(context, SingleTapUpListener(this))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tap detector only sees events while the layout is MINIMIZED and the touch falls
        // inside the bottom bar, so a tap on the bar expands the player. It is fed before the start
        // check below, so bottom-bar taps are seen even when the motion ignores the gesture.
        bottomBarViewToDetectTouch.getHitRect(bottomBarHitRect)
        if ((currentState == PlayerTransitionState.MINIMIZED)
            && bottomBarHitRect.contains(event.x.toInt(), event.y.toInt())) {
            gestureDetector.onTouchEvent(event)
        }

        return when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resetting here makes the next gesture re-check where it starts. UP and CANCEL
                // always reach super so a running transition can settle.
                touchStarted = false
                super.onTouchEvent(event)
            }
            else -> {
                // Only let the motion handle gestures that started inside the view to detect touch
                if (!touchStarted) {
                    // The start position is checked once per gesture, on the first event after a
                    // reset. That is normally ACTION_DOWN.
                    viewToDetectTouch.getHitRect(viewToDetectTouchRect)
                    touchStarted = viewToDetectTouchRect.contains(event.x.toInt(), event.y.toInt())
                }

                // A gesture that began outside viewToDetectTouch returns false, so this layout
                // does not claim it.
                touchStarted && super.onTouchEvent(event)
            }
        }
    }

    fun setOnSingleTapUpGestureListener(onSingleTapUpGestureListener: () -> Unit) {
        singleTapUpListener = onSingleTapUpGestureListener
    }

    fun isPlayerStateMinimized(): Boolean = currentState == PlayerTransitionState.MINIMIZED

    fun transitionToStateMaximized() = transitionToState(PlayerTransitionState.EXPANDED)

    fun transitionToStateMinimized() = transitionToState(PlayerTransitionState.MINIMIZED)

}
