/*
 * Represents the fully open drawer and builds the transitions out of it. As in the hint state,
 * each transition that changes state constructs the target and calls its animate with two
 * notifiers from here. The first notifier is posted to the main thread at transition start and the
 * second at transition end, so the events describe leaving the open layout. Closing and scrubbing
 * collapse to DrawerHintState. toOpening and toHintShown return this without events, while
 * resetToShown animates to the shown state. Another state uses this class's animate to open the
 * drawer: it enables touch, runs showCommand and applies the open constraints.
 */
package com.selvoro.video.player.plugin.core.drawer.state

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.extensions.animateConstraints
import com.selvoro.video.player.extensions.setChildVisibility
import com.selvoro.video.player.plugin.core.drawer.DrawerAnimatable
import com.selvoro.video.player.plugin.core.drawer.DrawerCallbacks
import com.selvoro.video.player.plugin.core.drawer.DrawerInteractionHandler
import com.selvoro.video.player.plugin.core.drawer.DrawerStyle
import com.selvoro.video.player.plugin.core.drawer.headerHiddenFlag
import com.selvoro.video.player.plugin.core.drawer.titleHiddenFlag
import io.meltaria.player.components.Core

/**
 * State in which the drawer is fully open, with its header and content visible.
 */
internal class DrawerOpenState(
    private val core: Core,
    private val drawerInteractionHandler: DrawerInteractionHandler,
    private val drawerView: ConstraintLayout,
    hintSize: Int,
    private val drawerStyle: DrawerStyle,
    private val showCommand: () -> Unit,
    private val hideCommand: () -> Unit,
    private val drawerCallbacks: DrawerCallbacks
) : DrawerState(hintSize), DrawerAnimatable {

    override fun toOpening(): DrawerState {
        return this
    }

    /**
     * The will-hide event on this path carries withInteraction=false. The other hide notifiers
     * send no bundle with it.
     */
    override fun toClosing(): DrawerState {
        return DrawerHintState(
            core,
            drawerInteractionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        ).animate(::notifyWillHideAndShowHint, ::notifyDidHideAndShowHintAfterAnimation)
    }

    override fun toDrawerShown(): DrawerState {
        return DrawerShownState(
            core,
            drawerInteractionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        ).animate(::notifyWillShowHintWithSize, ::notifyDidHideAndShowHint)
    }

    override fun toHintShown(): DrawerState {
        return this
    }

    /**
     * Resetting from open is a real transition: it delegates to toDrawerShown, so it animates and
     * fires that path's hide and hint events.
     */
    override fun resetToShown(): DrawerState {
        return toDrawerShown()
    }

    override fun toHidden(): DrawerState {
        return DrawerShowState(
            core,
            drawerInteractionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        ).animate(::notifyWillHide, ::notifyDidHide)
    }

    override fun onMediaControlChanged(
        isMediaControlVisible: Boolean,
        isScrubbing: Boolean
    ): DrawerState {
        // Scrubbing alone decides the outcome. isScrubbing=true collapses to the hint even if
        // isMediaControlVisible=false, and any change without a scrub keeps the drawer open.
        return if (isScrubbing) {
            toClosing()
        } else {
            this
        }
    }

    /**
     * enableTouch and showCommand run synchronously at transition start, so they take effect
     * before the queued before callback runs. The after callback is only queued at transition end.
     */
    override fun animate(before: () -> Unit, after: () -> Unit): DrawerOpenState {
        drawerView.animateConstraints(
            onTransitionStart = { postShowCommand(before) },
            onTransitionEnd = { postDelayedCommand(after) },
            changes = { applyOpenConstraints(this) }
        )
        return this
    }

    // Pins the header to the top and stretches the content down to the bottom of the parent.
    private fun applyOpenConstraints(set: ConstraintSet) {
        // The header's bottom anchor is cleared so it hangs from the parent's top at its own
        // height. The content then fills from the header's bottom to the parent's bottom with
        // MATCH_CONSTRAINT height.
        set.clear(R.id.drawer_header, ConstraintSet.BOTTOM)
        set.connect(R.id.drawer_header, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(
            R.id.drawer_content,
            ConstraintSet.TOP,
            R.id.drawer_header,
            ConstraintSet.BOTTOM
        )
        set.connect(
            R.id.drawer_content,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        set.setVisibility(R.id.drawer_content, View.VISIBLE)
        set.setVisibility(R.id.drawer_gradient_background, View.INVISIBLE)
        set.setVisibility(R.id.drawer_solid_background, View.VISIBLE)
        // Header, title and separator visibility come from the drawerStyle flag helpers, while the
        // close button is always made visible. The three child calls act on the live views, not on
        // the animated set.
        set.setVisibility(R.id.drawer_header, headerHiddenFlag(drawerStyle))
        set.constrainHeight(R.id.drawer_content, ConstraintSet.MATCH_CONSTRAINT)
        drawerView.setChildVisibility(R.id.drawer_header_close_button, View.VISIBLE)
        drawerView.setChildVisibility(R.id.drawer_header_title, titleHiddenFlag(drawerStyle))
        drawerView.setChildVisibility(R.id.drawer_header_separator, titleHiddenFlag(drawerStyle))
    }

    private fun notifyWillHideAndShowHint() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER.value, bundleOf("withInteraction" to false))
        // The hint event carries the hint size and ANIMATE_MEDIA_CONTROL_BOTTOM_GUIDELINE=false,
        // the same payload notifyWillShowHintWithSize sends.
        core.trigger(
            InternalEvent.WILL_SHOW_DRAWER_HINT.value,
            bundleOf(
                InternalEventData.HINT_SIZE.value to hintSize,
                InternalEventData.ANIMATE_MEDIA_CONTROL_BOTTOM_GUIDELINE.value to false
            )
        )
    }

    /**
     * Did events go to Core before the DrawerCallbacks, and the hide comes before the hint-shown,
     * matching the order of the will events.
     */
    private fun notifyDidHideAndShowHint() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER.value)
        core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)

        drawerCallbacks.onDrawerHidden()
        drawerCallbacks.onDrawerHintShown()
    }

    /**
     * Same sequence as notifyDidHideAndShowHint; this is the end notifier that toClosing uses.
     */
    private fun notifyDidHideAndShowHintAfterAnimation() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER.value)
        core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)

        drawerCallbacks.onDrawerHidden()
        drawerCallbacks.onDrawerHintShown()
    }

    private fun notifyWillShowHintWithSize() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER.value)
        core.trigger(
            InternalEvent.WILL_SHOW_DRAWER_HINT.value,
            bundleOf(
                InternalEventData.HINT_SIZE.value to hintSize,
                InternalEventData.ANIMATE_MEDIA_CONTROL_BOTTOM_GUIDELINE.value to false
            )
        )
    }

    private fun notifyDidHide() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER.value)

        drawerCallbacks.onDrawerHidden()
    }

    private fun notifyWillHide() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER.value)
    }

    /**
     * Queues the callback with post, not postDelayed, so it runs on a later main-looper message
     * with no set delay.
     */
    private fun postDelayedCommand(callback: () -> Unit) {
        Handler(Looper.getMainLooper()).post(DrawerHideRunnable(callback))
    }

    private fun postShowCommand(callback: () -> Unit) {
        Handler(Looper.getMainLooper()).post(DrawerShowRunnable(callback))
        drawerInteractionHandler.enableTouch()
        showCommand()
    }

    /**
     * Minimal Runnable wrappers; each post creates a new one and a new main-looper Handler.
     */
    private class DrawerHideRunnable(private val function: () -> Unit) : Runnable {
        override fun run() {
            function()
        }
    }

    private class DrawerShowRunnable(private val function: () -> Unit) : Runnable {
        override fun run() {
            function()
        }
    }
}
