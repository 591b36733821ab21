/*
 * Reads a view's touch stream as taps, long presses and four-direction swipes, and calls the
 * matching lambda or listener. Each event first goes to a GestureDetectorCompat, which fires the
 * long-press lambda and claims single tap-ups as clicks. Events it does not claim go to a small
 * state machine: a down arms swipeStatusX and swipeStatusY with the start point, and moves are
 * measured against that point. A swipe, up, cancel or other action disarms tracking until the next
 * down.
 */
package com.selvoro.baseviews.listeners

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs
import org.koin.core.KoinComponent

class GesturesDetector(
        context: Context,
        private val customClickListener: CustomClickListener? = null,
        private val onActionDown: () -> Unit = {},
        private val onActionUp: () -> Unit = {},
        private val onSwipeRight: () -> Unit = {},
        private val onSwipeLeft: () -> Unit = {},
        private val onSwipeUp: () -> Unit = {},
        private val onSwipeDown: () -> Unit = {},
        private val onLongPress:  () -> Unit = {}
) : View.OnTouchListener, KoinComponent {

    companion object {
        /**
         * If the user swipe left or right, we will consider the distance that he swiped for know if he
         * really did it or not. This value is measured in pixels and is used in [onTouch] for doing so.
         */
        const val HORIZONTAL_SWIPE_SENSIBILITY = 30

        /**
         * If the user swipe up or down, we will consider the distance that he swiped for know if he
         * really did it or not. This value is measured in pixels and is used in [onTouch] for doing so.
         */
        const val VERTICAL_SWIPE_SENSIBILITY = 30
    }

    // Each pair is (armed, start coordinate): a swipe on that axis can fire only while first is
    // true, and distance is measured from second.
    var swipeStatusX: Pair<Boolean, Float>
    var swipeStatusY: Pair<Boolean, Float>
    // Returning true from onSingleTapUp makes onTouchEvent report the tap as handled, which
    // onTouch treats as a click.
    private val simpleClickDetector = GestureDetectorCompat(context, object: GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            onLongPress.invoke()
        }
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    })

    init {
        swipeStatusX = Pair(false, 0f)
        swipeStatusY = Pair(false, 0f)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // A claimed tap skips the state machine below, so onActionUp runs for taps as well as for
        // plain releases.
        if (simpleClickDetector.onTouchEvent(event)) {
            onActionUp.invoke()
            customClickListener?.onClickEvent(view, event)
            return true
        }

        return when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                onActionDown.invoke()
                // Consuming the down is what keeps the rest of the gesture's events coming to this
                // listener.
                swipeStatusX = Pair(true, event.x)
                swipeStatusY = Pair(true, event.y)
                true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_OUTSIDE -> {
                onActionUp.invoke()
                swipeStatusX = Pair(false, event.x)
                swipeStatusY = Pair(false, event.y)
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                onActionUp.invoke()
                swipeStatusX = Pair(false, event.x)
                swipeStatusY = Pair(false, event.y)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val isMovingRight = swipeStatusX.first
                val initialPositionX = swipeStatusX.second
                // Example: down at x=100 and a move to x=60 give a distance of 40, which is above
                // 30, so onSwipeLeft fires. A move to x=130 gives -30, which is not above 30, so
                // nothing fires. Firing disarms both axes, so one press yields at most one swipe.
                if (isMovingRight) {
                    val distance = initialPositionX - event.x
                    if (abs(distance) > HORIZONTAL_SWIPE_SENSIBILITY) {
                        if (distance > 0) onSwipeLeft.invoke()
                        else onSwipeRight.invoke()
                        swipeStatusX = Pair(false, event.x)
                        swipeStatusY = Pair(false, event.y)
                    }
                }

                // The flag is read again after the horizontal check, so a move that has just fired
                // a horizontal swipe cannot also fire a vertical one. Example: down at y=200 and a
                // move to y=250 give -50, which fires onSwipeDown.
                val isMovingDown = swipeStatusY.first
                val initialPositionY = swipeStatusY.second
                if (isMovingDown) {
                    val distance = initialPositionY - event.y
                    if (abs(distance) > VERTICAL_SWIPE_SENSIBILITY) {
                        if (distance > 0) onSwipeUp.invoke()
                        else onSwipeDown.invoke()
                        swipeStatusX = Pair(false, event.x)
                        swipeStatusY = Pair(false, event.y)
                    }
                }

                true
            }
            else -> {
                // Any other action, such as an extra pointer going down, disarms tracking until a
                // new down.
                swipeStatusX = Pair(false, event.x)
                swipeStatusY = Pair(false, event.y)
                false
            }
        }
    }
}
