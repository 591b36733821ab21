/*
 * Callback that receives the touched view together with its motion event.
 */
package com.selvoro.baseviews.listeners

import android.view.MotionEvent
import android.view.View

interface CustomClickListener {
    fun onClickEvent(view: View, event: MotionEvent)
}
