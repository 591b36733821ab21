/*
 * Models the drawer resting in its shown position and drives each transition out of it. Each
 * transition to another state builds that state with the same core, views, style, commands and
 * callbacks plus the current hintSize, then calls animate on it. This class's own animate moves
 * the ConstraintLayout to the shown constraints. When the transition starts it enables
 * tap-to-expand, calls showCommand and posts the before callback; when it ends it posts the after
 * callback to the main looper. Transitions that target this state itself return the same instance,
 * with no animation and no events.
 */
package com.selvoro.video.player.plugin.core.drawer.state

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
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
 * hideCommand is only handed on to the states built from this one.
 */
internal class DrawerShownState(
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
     * Returns this so a caller can build the state and animate it in one expression, as the to*
     * methods of other states do. The changes lambda has the ConstraintSet as its receiver, which
     * is why applyShownConstraints(this) receives it.
     */
    override fun animate(before: () -> Unit, after: () -> Unit): DrawerShownState {
        drawerView.animateConstraints(
            onTransitionStart = {
                postShowCallback(before)
            }, onTransitionEnd = {
                postOnMainThread(after)
            }, changes = {
                applyShownConstraints(this)
            }
        )
        return this
    }

    /**
     * Moves to DrawerOpenState. The will-show events fire through the new state's before callback,
     * and the did-show events and callbacks fire through its after callback.
     */
    override fun toOpening(): DrawerState {
        return DrawerOpenState(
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
                before = { notifyWillShow() },
                after = { notifyDidShow() }
            )
    }

    /**
     * Already shown, so there is no animation and there are no events.
     */
    override fun toDrawerShown(): DrawerState {
        return this
    }

    /**
     * HintShownState.animate runs the before callback when its transition starts and posts the
     * after callback to the main looper when it ends.
     */
    override fun toHintShown(): DrawerState {
        return HintShownState(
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
                after = { notifyDidShowAgain() }
            )
    }

    /**
     * Same as toDrawerShown: the state stays put and no constraints are re-applied.
     */
    override fun resetToShown(): DrawerState {
        return this
    }

    /**
     * Places the content with its top on the hint guideline and the header directly above it.
     * setGuidelineEnd measures hintSize in pixels from the parent's end, so with hintSize 120 the
     * content's top sits 120 px above the parent's bottom edge.
     */
    private fun applyShownConstraints(set: ConstraintSet) {
        // Clearing the opposite anchors first keeps the new top and bottom connections from
        // pulling against ones left by a previous state's constraints.
        set.clear(R.id.drawer_content, ConstraintSet.BOTTOM)
        set.clear(R.id.drawer_header, ConstraintSet.TOP)
        set.connect(R.id.drawer_content, ConstraintSet.TOP, R.id.drawer_hint_guideline, ConstraintSet.TOP)
        set.connect(R.id.drawer_header, ConstraintSet.BOTTOM, R.id.drawer_content, ConstraintSet.TOP)
        set.setGuidelineEnd(R.id.drawer_hint_guideline, hintSize)

        set.setVisibility(R.id.drawer_content, View.VISIBLE)
        // The gradient background is hidden in this state for every style.
        set.setVisibility(R.id.drawer_gradient_background, View.INVISIBLE)
        // PartialImmersion uses INVISIBLE, which keeps the header and solid background in the
        // layout pass. Other styles use GONE, which drops them from it.
        if (drawerStyle is DrawerStyle.PartialImmersion) {
            set.setVisibility(R.id.drawer_header, View.INVISIBLE)
            set.setVisibility(R.id.drawer_solid_background, View.INVISIBLE)
        } else {
            set.setVisibility(R.id.drawer_header, View.GONE)
            set.setVisibility(R.id.drawer_solid_background, View.GONE)
        }
        // WRAP_CONTENT lets the content keep its natural height from the guideline downward.
        set.constrainHeight(R.id.drawer_content, ViewGroup.LayoutParams.WRAP_CONTENT)

        // These three children are set on drawerView directly instead of through the
        // ConstraintSet. The close button follows the header flag, while the title and separator
        // follow the title flag.
        drawerView.setChildVisibility((R.id.drawer_header_close_button), headerHiddenFlag(drawerStyle))
        drawerView.setChildVisibility((R.id.drawer_header_title), titleHiddenFlag(drawerStyle))
        drawerView.setChildVisibility((R.id.drawer_header_separator), titleHiddenFlag(drawerStyle))
    }

    /**
     * Serves as the before callback of toHintShown and fires the same two events, in the same
     * order, as notifyWillShow.
     */
    private fun notifyWillShowHint() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER_HINT.value)
        core.trigger(InternalEvent.WILL_SHOW_DRAWER.value)
    }

    /**
     * Moves to DrawerShowState, the state that DrawerStateMachine.isHidden checks for. Its
     * callbacks report only the hint as hiding and hidden.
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
     * Moves to DrawerHintState and calls animate with no arguments, so this method passes no event
     * callbacks of its own.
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
            .animate()
    }

    private fun notifyWillShow() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER_HINT.value)
        core.trigger(InternalEvent.WILL_SHOW_DRAWER.value)
    }

    /**
     * Core events fire before the drawerCallbacks methods, and in each pair the hint-hidden signal
     * comes before the shown one.
     */
    private fun notifyDidShow() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER_HINT.value)
        core.trigger(InternalEvent.DID_SHOW_DRAWER.value)
        drawerCallbacks.onDrawerHintHidden()
        drawerCallbacks.onDrawerShown()
    }

    /**
     * Serves as the after callback of toHintShown and fires the same events and callbacks as
     * notifyDidShow.
     */
    private fun notifyDidShowAgain() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER_HINT.value)
        core.trigger(InternalEvent.DID_SHOW_DRAWER.value)
        drawerCallbacks.onDrawerHintHidden()
        drawerCallbacks.onDrawerShown()
    }

    private fun notifyWillHide() {
        core.trigger(InternalEvent.WILL_HIDE_DRAWER_HINT.value)
    }

    private fun notifyDidHide() {
        core.trigger(InternalEvent.DID_HIDE_DRAWER_HINT.value)
        drawerCallbacks.onDrawerHintHidden()
    }

    /**
     * Runs the after callback on the main thread, whatever thread onTransitionEnd arrives on.
     */
    private fun postOnMainThread(function: () -> Unit) {
        Handler(Looper.getMainLooper()).post(HideCommandRunnable(function))
    }

    /**
     * The before callback is posted rather than run inline, so when this runs on the main thread,
     * enableTapToExpand and showCommand take effect before it.
     */
    private fun postShowCallback(function: () -> Unit) {
        Handler(Looper.getMainLooper()).post(ShowCommandRunnable(function))
        interactionHandler.enableTapToExpand()
        showCommand()
    }

    /**
     * Stays shown only while the media controls are visible and no scrub is in progress. For
     * example, visible true with scrubbing true, or visible false, both lead to toClosing.
     */
    override fun onMediaControlChanged(isMediaControlVisible: Boolean, isScrubbing: Boolean): DrawerState {
        return if (isMediaControlVisible && !isScrubbing) {
            this
        } else {
            toClosing()
        }
    }

    /**
     * Wraps a callback so it can be posted; it runs once when the main looper reaches it.
     */
    private class HideCommandRunnable(private val function: () -> Unit) : Runnable {
        override fun run() {
            function()
        }
    }

    private class ShowCommandRunnable(private val function: () -> Unit) : Runnable {
        override fun run() {
            function()
        }
    }
}
