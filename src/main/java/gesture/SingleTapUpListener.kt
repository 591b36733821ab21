package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.selvoro.audiopubplayer.presentation.view.AlroTorPlayerLayout

/**
 * Hands a single tap on the player layout to the layout's own tap listener.
 */
internal class SingleTapUpListener(private val layout: AlroTorPlayerLayout) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        layout.singleTapUpListener?.invoke()
        return true
    }
}
