package com.selvoro.touchpoint.presentation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout that takes a touch only when it starts on one of its visible child views. A touch
 * that starts on an empty part of the layout is not taken, so it reaches the views behind the
 * banner.
 */
class SingleViewTouchableMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    private val hitRect = Rect()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !isOnChild(event)) {
            return false
        }
        return super.onTouchEvent(event)
    }

    private fun isOnChild(event: MotionEvent): Boolean {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == VISIBLE) {
                child.getHitRect(hitRect)
                if (hitRect.contains(event.x.toInt(), event.y.toInt())) return true
            }
        }
        return false
    }
}
