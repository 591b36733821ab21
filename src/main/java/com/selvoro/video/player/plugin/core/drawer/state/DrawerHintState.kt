/*
 * Represents the drawer collapsed to its hint and builds the transitions out of that layout. Each
 * transition that changes state constructs the target state with the same collaborators and calls
 * the target's animate with two notifiers from this class. The target's constraint animation
 * therefore carries this state's events: the first notifier is posted to the main thread when the
 * transition starts, the second when it ends. Callers must keep the returned object, since each
 * such call yields a new state. Transitions with no visible change return this and fire nothing.
 * Another state calls this class's animate to move into the hint layout.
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
import io.meltaria.player.components.Core

/**
 * State in which only the drawer hint is shown; the header and content are hidden.
 */
internal class DrawerHintState(
    private val core: Core,
    private val drawerInteractionHandler: DrawerInteractionHandler,
    private val drawerView: ConstraintLayout,
    hintSize: Int,
    private val drawerStyle: DrawerStyle,
    private val showCommand: () -> Unit,
    private val hideCommand: () -> Unit,
    private val drawerCallbacks: DrawerCallbacks
) : DrawerState(hintSize), DrawerAnimatable {

    /**
     * Fires will-hide-hint and will-show-drawer at the start of DrawerOpenState's animation, then
     * the matching did events and callbacks at its end.
     */
    override fun toOpening(): DrawerState {
        return DrawerOpenState(
            core,
            drawerInteractionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        ).animate(::notifyWillHideHintAndShowDrawer, ::notifyDidHideHintCompleted)
    }

    /**
     * Already collapsed, so closing returns this and fires no events.
     */
    override fun toClosing(): DrawerState {
        return this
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
        ).animate(::notifyWillShowHint, ::notifyDidShowHint)
    }

    override fun toHintShown(): DrawerState {
        return HintShownState(
            core,
            drawerInteractionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        ).animate(::notifyWillShowDrawer, ::notifyDidHideHintAndShowDrawer)
    }

    /**
     * Returns this unchanged, unlike DrawerOpenState, whose reset animates to the shown state.
     */
    override fun resetToShown(): DrawerState {
        return this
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
        ).animate(::notifyWillHideHint, ::notifyDidHideHint)
    }

    override fun onMediaControlChanged(
        isMediaControlVisible: Boolean,
        isScrubbing: Boolean
    ): DrawerState {
        // Only a visible control bar with no scrub in progress moves to the shown state. For
        // example, visible=true with scrubbing=true, or visible=false, keeps this state and
        // triggers nothing.
        return if (isMediaControlVisible && !isScrubbing) {
            toDrawerShown()
        } else {
            this
        }
    }

    /**
     * Returns this typed as DrawerHintState so callers keep the concrete type. The before callback
     * is queued at transition start and the after callback at transition end.
     */
    override fun animate(before: () -> Unit, after: () -> Unit): DrawerHintState {
        drawerView.animateConstraints(
            onTransitionStart = { postShowCommand(before) },
            onTransitionEnd = { hideThenPostCommand(after) },
            changes = { applyHintConstraints(this) }
        )
        return this
    }

    // Collapses the content onto the hint guideline and hides header and backgrounds.
    private fun applyHintConstraints(set: ConstraintSet) {
        // The bottom anchor is cleared and the top is tied to the hint guideline. With
        // WRAP_CONTENT height, the content keeps its own height below the guideline rather than
        // stretching to the parent.
        set.clear(R.id.drawer_content, ConstraintSet.BOTTOM)
        set.connect(
            R.id.drawer_content,
            ConstraintSet.TOP,
            R.id.drawer_hint_guideline,
            ConstraintSet.TOP
        )
        set.setVisibility(R.id.drawer_content, View.INVISIBLE)
        set.setVisibility(R.id.drawer_gradient_background, View.INVISIBLE)
        set.setVisibility(R.id.drawer_solid_background, View.GONE)
        set.setVisibility(R.id.drawer_header, View.GONE)
        set.constrainHeight(R.id.drawer_content, ConstraintSet.WRAP_CONTENT)
        // These two calls act on the live child views rather than through the set, so they are not
        // part of the animated constraint change.
        drawerView.setChildVisibility(R.id.drawer_header_title, View.INVISIBLE)
        drawerView.setChildVisibility(R.id.drawer_header_separator, View.INVISIBLE)
    }

    private fun notifyWillHideHintAndShowDrawer() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER_HINT.value)
        core.trigger(InternalEvent.WILL_SHOW_DRAWER.value)
    }

    private fun notifyDidHideHintCompleted() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER_HINT.value)
        core.trigger(InternalEvent.DID_SHOW_DRAWER.value)

        drawerCallbacks.onDrawerHintHidden()
        drawerCallbacks.onDrawerShown()
    }

    private fun notifyWillShowHint() {
        core.trigger(
            InternalEvent.WILL_SHOW_DRAWER_HINT.value,
            bundleOf(InternalEventData.HINT_SIZE.value to hintSize)
        )
    }

    private fun notifyDidShowHint() {
        core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)
    }

    private fun notifyWillShowDrawer() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER_HINT.value)
        core.trigger(InternalEvent.WILL_SHOW_DRAWER.value)
    }

    private fun notifyDidHideHintAndShowDrawer() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER_HINT.value)
        core.trigger(InternalEvent.DID_SHOW_DRAWER.value)

        drawerCallbacks.onDrawerHintHidden()
        drawerCallbacks.onDrawerShown()
    }

    private fun notifyWillHideHint() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER_HINT.value)
    }

    private fun notifyDidHideHint() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER_HINT.value)

        drawerCallbacks.onDrawerHintHidden()
    }

    /**
     * Touch is disabled synchronously while the callback is only queued, so input is off before
     * any will-event listener runs.
     */
    private fun postShowCommand(callback: () -> Unit) {
        Handler(Looper.getMainLooper()).post(HintShowRunnable(callback))
        drawerInteractionHandler.disableTouch()
    }

    private fun hideThenPostCommand(callback: () -> Unit) {
        // hideCommand runs immediately at transition end, before the queued did-notifications and
        // callbacks run on a later main-thread message.
        hideCommand()
        Handler(Looper.getMainLooper()).post(HintHideRunnable(callback))
    }

    /**
     * Plain wrappers that run the given function; each post gets its own instance and a new
     * main-looper Handler.
     */
    private class HintShowRunnable(private val function: () -> Unit) : Runnable {
        override fun run() {
            function()
        }
    }

    private class HintHideRunnable(private val function: () -> Unit) : Runnable {
        override fun run() {
            function()
        }
    }
}
