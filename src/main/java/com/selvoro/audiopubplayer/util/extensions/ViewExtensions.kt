/*
 * Gives a view press feedback by setting its alpha from dimension resources: alpha_button_pressed
 * on touch down, and no_alpha on release or cancel.
 */
package com.selvoro.audiopubplayer.util.extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.selvoro.audiopubplayer.R

/**
 * Replaces any touch listener already set on the view.
 */
@SuppressLint("ClickableViewAccessibility")
internal fun View.setAlpha() {
    // Dims on press and restores on release or cancel; other actions leave alpha unchanged.
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = ResourcesCompat.getFloat(
                    context.resources,
                    R.dimen.alpha_button_pressed
                )
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = ResourcesCompat.getFloat(
                    context.resources,
                    R.dimen.no_alpha
                )
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // click listeners, still runs.
        false
    }
}
