/*
 * Models the drawer showing only its hint, with the content pinned to the parent's bottom, and
 * drives the transitions out of it. Each transition to another state builds it with the same
 * dependencies and the current hintSize. It then animates that state with before and after
 * callbacks that trigger core events and drawerCallbacks. This class's own animate applies the
 * hint constraints; as the transition starts it runs resumeTouch and showCommand and posts the
 * before callback, and when it ends it posts the after callback to the main looper.
 */
package com.selvoro.video.player.plugin.core.drawer.state

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
 * hideCommand is only handed on to the states this one builds.
 */
internal class HintShownState(
    private val core: Core,
    private val interactionHandler: DrawerInteractionHandler,
    private val drawerView: ConstraintLayout,
    hintSize: Int,
    private val drawerStyle: DrawerStyle,
    private val showCommand: () -> Unit,
    private val hideCommand: () -> Unit,
    private val drawerCallbacks: DrawerCallbacks
) : DrawerState(hintSize), DrawerAnimatable {

    /**
     * Returns this so DrawerShownState.toHintShown can build and animate this state in a single
     * expression. The changes lambda has the ConstraintSet as its receiver.
     */
    override fun animate(before: () -> Unit, after: () -> Unit): HintShownState {
        drawerView.animateConstraints(
            onTransitionStart = {
                postShowCallback(before)
            }, onTransitionEnd = {
                postOnMainThread(after)
            }, changes = {
                applyHintConstraints(this)
            }
        )
        return this
    }

    /**
     * Opening from the hint does nothing: same instance, no animation and no events.
     */
    override fun toOpening(): DrawerState {
        return this
    }

    /**
     * Moves to DrawerHintState. Its before callback announces the drawer hiding without
     * interaction and the hint showing at the current hintSize.
     */
    override fun toClosing(): DrawerState {
        return DrawerHintState(
            core,
            interactionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        )
            .animate(
                before = { notifyWillShowHint() },
                after = { notifyDidShowHint() }
            )
    }

    /**
     * Moves to DrawerShownState with callbacks that trigger the drawer-hiding and hint-showing
     * events. The will event also asks not to animate the media control bottom guideline.
     */
    override fun toDrawerShown(): DrawerState {
        return DrawerShownState(
            core,
            interactionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        )
            .animate(before = { notifyWillShowHintAnimated() }, after = { notifyDidShowHintAgain() })
    }

    override fun toHintShown(): DrawerState {
        return this
    }

    /**
     * Unlike in DrawerShownState, resetting here runs the full toDrawerShown transition with all
     * its events.
     */
    override fun resetToShown(): DrawerState {
        return toDrawerShown()
    }

    /**
     * Moves to DrawerShowState, which DrawerStateMachine.isHidden reports as hidden. The callbacks
     * report only the drawer hiding, not the hint.
     */
    override fun toHidden(): DrawerState {
        return DrawerShowState(
            core,
            interactionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        )
            .animate(
                before = { notifyWillHide() },
                after = { notifyDidHide() }
            )
    }

    /**
     * Drops the top anchor and pins the content's bottom to the parent's bottom, so the whole
     * wrap-content height rises from that edge rather than hanging from a guideline as in
     * DrawerShownState.
     */
    private fun applyHintConstraints(set: ConstraintSet) {
        set.clear(R.id.drawer_content, ConstraintSet.TOP)
        set.connect(R.id.drawer_content, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.setVisibility(R.id.drawer_content, View.VISIBLE)

        // Only the PartialImmersion.NoHeader style swaps the solid background for the gradient;
        // every other style keeps the solid one.
        when (drawerStyle) {
            is DrawerStyle.PartialImmersion.NoHeader -> {
                set.setVisibility(R.id.drawer_gradient_background, View.VISIBLE)
                set.setVisibility(R.id.drawer_solid_background, View.INVISIBLE)
            }

            else -> {
                set.setVisibility(R.id.drawer_gradient_background, View.INVISIBLE)
                set.setVisibility(R.id.drawer_solid_background, View.VISIBLE)
            }
        }
        // Unlike in DrawerShownState, the header's visibility here comes from the style flag
        // rather than being fixed to INVISIBLE or GONE.
        set.setVisibility(R.id.drawer_header, headerHiddenFlag(drawerStyle))
        set.constrainHeight(R.id.drawer_content, ViewGroup.LayoutParams.WRAP_CONTENT)
        drawerView.setChildVisibility((R.id.drawer_header_close_button), headerHiddenFlag(drawerStyle))
        drawerView.setChildVisibility((R.id.drawer_header_title), titleHiddenFlag(drawerStyle))
        drawerView.setChildVisibility((R.id.drawer_header_separator), titleHiddenFlag(drawerStyle))
    }

    /**
     * Triggers the drawer-hide event before the hint-show event. Listeners get withInteraction set
     * to false and the current hintSize.
     */
    private fun notifyWillShowHint() {
        core.trigger(
            InternalEvent.WILL_HIDE_DRAWER.value,
            bundleOf(Pair("withInteraction", false))
        )
        core.trigger(
            InternalEvent.WILL_SHOW_DRAWER_HINT.value,
            bundleOf(Pair(InternalEventData.HINT_SIZE.value, hintSize))
        )
    }

    /**
     * Core events fire first, then the drawer-hidden callback before the hint-shown one.
     */
    private fun notifyDidShowHint() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER.value)
        core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)
        drawerCallbacks.onDrawerHidden()
        drawerCallbacks.onDrawerHintShown()
    }

    /**
     * Serves as the after callback of toDrawerShown and fires the same events and callbacks as
     * notifyDidShowHint.
     */
    private fun notifyDidShowHintAgain() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER.value)
        core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)
        drawerCallbacks.onDrawerHidden()
        drawerCallbacks.onDrawerHintShown()
    }

    /**
     * Differs from notifyWillShowHint in two ways: WILL_HIDE_DRAWER is sent with no bundle, and
     * ANIMATE_MEDIA_CONTROL_BOTTOM_GUIDELINE set to false is added to the hint event.
     */
    private fun notifyWillShowHintAnimated() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER.value)
        core.trigger(
            InternalEvent.WILL_SHOW_DRAWER_HINT.value,
            bundleOf(
                Pair(InternalEventData.HINT_SIZE.value, hintSize),
                Pair(InternalEventData.ANIMATE_MEDIA_CONTROL_BOTTOM_GUIDELINE.value, false)
            )
        )
    }

    private fun notifyWillHide() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER.value)
    }

    private fun notifyDidHide() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER.value)
        drawerCallbacks.onDrawerHidden()
    }

    /**
     * Delivers the after callback on the main thread, whichever thread ends the transition.
     */
    private fun postOnMainThread(function: () -> Unit) {
        Handler(Looper.getMainLooper()).post(HideHintCommandRunnable(function))
    }

    /**
     * When this runs on the main thread, resumeTouch and showCommand take effect before the posted
     * callback does.
     */
    private fun postShowCallback(function: () -> Unit) {
        Handler(Looper.getMainLooper()).post(ShowHintCommandRunnable(function))
        interactionHandler.resumeTouch()
        showCommand()
    }

    /**
     * The media controls' visibility is ignored here and only scrubbing matters. Visible false
     * with scrubbing false keeps the hint, while any scrubbing closes it.
     */
    override fun onMediaControlChanged(isMediaControlVisible: Boolean, isScrubbing: Boolean): DrawerState {
        return if (isScrubbing) {
            this.toClosing()
        } else {
            this
        }
    }

    /**
     * Wraps a callback for Handler.post; it runs once when the main looper reaches it.
     */
    private class HideHintCommandRunnable(private val function: () -> Unit) : Runnable {
        override fun run() {
            function()
        }
    }

    private class ShowHintCommandRunnable(private val function: () -> Unit) : Runnable {
        override fun run() {
            function()
        }
    }
}
