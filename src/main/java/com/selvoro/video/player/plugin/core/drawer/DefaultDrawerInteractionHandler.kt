/*
 * Installs a touch listener on the plugin's view that passes events to a GestureDetector only
 * while touchEnabled is set. Flings, and single taps when tapToExpand is on, become
 * DID_SCROLL_GESTURE on the core with a DIRECTION in the bundle. The three interface methods only
 * flip the two flags the listener and detector read.
 */
package com.selvoro.video.player.plugin.core.drawer

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.os.bundleOf
import com.selvoro.video.player.base.InternalEvent
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.DIRECTION
import io.meltaria.player.plugin.core.UICorePlugin

/**
 * A vertical swipe on the drawer sends DID_SCROLL_GESTURE with its direction (up opens, down goes
 * back to shown); with tap-to-expand on, a tap counts as a swipe up. Nothing is sent while touch is
 * disabled.
 */
internal class DefaultDrawerInteractionHandler(
    plugin: UICorePlugin,
    private val core: Core
) : DrawerInteractionHandler {

    /**
     * Both flags start false, so touches pass through untouched until one of the enable methods is
     * called.
     */
    private var touchEnabled = false
    private var tapToExpand = false

    private val detector = GestureDetector(BaseObject.applicationContext, object : GestureDetector.SimpleOnGestureListener() {
        // For a down event the detector returns this value, so the touch listener claims the
        // gesture and later move and up events reach the detector only when touch is enabled.
        override fun onDown(e: MotionEvent): Boolean = touchEnabled

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (!tapToExpand) return false
            sendScroll(DIRECTION.UP)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Negative vertical velocity means upward on screen. For example, -1200 gives UP,
            // while 0 or 800 gives DOWN; a mostly sideways fling is still sent with one of the
            // two.
            sendScroll(if (velocityY < 0) DIRECTION.UP else DIRECTION.DOWN)
            return true
        }
    })

    init {
        // When this returns false the view handles the touch as it normally would.
        plugin.view.setOnTouchListener { _, event -> touchEnabled && detector.onTouchEvent(event) }
    }

    private fun sendScroll(direction: DIRECTION) {
        core.trigger(InternalEvent.DID_SCROLL_GESTURE.value, bundleOf("direction" to direction))
    }

    override fun enableTapToExpand() {
        touchEnabled = true
        tapToExpand = true
    }

    override fun enableTouch() {
        touchEnabled = true
    }

    override fun disableTouch() {
        // Tap-to-expand is cleared too, so a later enableTouch() brings back only swipes; taps
        // need enableTapToExpand() again.
        touchEnabled = false
        tapToExpand = false
    }
}
