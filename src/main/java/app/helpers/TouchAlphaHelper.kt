package app.helpers

import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import alrotor.player.AlphaResources

/**
 * Attaches a touch-based alpha effect to a view:
 * - When touched: applies the pressed alpha
 * - When released: applies the released alpha
 *
 * This provides visual feedback to users during touch interactions.
 */
object TouchAlphaHelper {

    fun View.attachTouchAlpha() {
        setOnTouchListener { view, event ->
            return@setOnTouchListener handleTouchAlpha(this, view, event)
        }
    }

    /**
     * The alpha is read from the receiver's resources, but it is applied to the view the event
     * came from.
     */
    private fun handleTouchAlpha(button: View, view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = ResourcesCompat.getFloat(button.context.resources, AlphaResources.pressedAlpha)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = ResourcesCompat.getFloat(button.context.resources, AlphaResources.releasedAlpha)
            }
        }
        // Returning false leaves the event unconsumed, so click listeners on the view still fire.
        return false
    }
}
