/*
 * Owns the current drawer state and is itself a DrawerState, so callers drive transitions and
 * queries through one object. start must run before any transition or resizeHint, since these read
 * the lateinit state directly. The is* queries check initialization and answer false until start
 * has run.
 */
package com.selvoro.video.player.plugin.core.drawer.state

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.plugin.core.drawer.DrawerCallbacks
import com.selvoro.video.player.plugin.core.drawer.DrawerInteractionHandler
import com.selvoro.video.player.plugin.core.drawer.DrawerStyle
import io.meltaria.player.components.Core

// Delegates every transition to the current state and keeps the resulting one.
internal class DrawerStateMachine(
    private val core: Core,
    private val interactionHandler: DrawerInteractionHandler,
    private val drawerView: ConstraintLayout,
    hintSize: Int,
    private val drawerStyle: DrawerStyle,
    private val showCommand: () -> Unit,
    private val hideCommand: () -> Unit,
    private val drawerCallbacks: DrawerCallbacks
) : DrawerState(hintSize) {
    /**
     * Replaced on every transition by whatever the previous state returns. Reading it before start
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var state: DrawerState
    /**
     * The narrowed return types let calls chain straight back to the machine's own queries.
     */
    override fun toOpening(): DrawerStateMachine {
        state = state.toOpening()
        return this
    }

    override fun toClosing(): DrawerStateMachine {
        state = state.toClosing()
        return this
    }

    override fun toDrawerShown(): DrawerStateMachine {
        state = state.toDrawerShown()
        return this
    }

    override fun toHintShown(): DrawerStateMachine {
        state = state.toHintShown()
        return this
    }

    override fun resetToShown(): DrawerStateMachine {
        state = state.resetToShown()
        return this
    }

    override fun toHidden(): DrawerStateMachine {
        state = state.toHidden()
        return this
    }

    override fun onMediaControlChanged(isMediaControlVisible: Boolean, isScrubbing: Boolean): DrawerStateMachine {
        state = state.onMediaControlChanged(isMediaControlVisible, isScrubbing)
        return this
    }

    /**
     * Begins in DrawerShowState, which isHidden reports as hidden, and animates into it. Calling
     * start again replaces the current state.
     */
    fun start() {
        state = DrawerShowState(
            core,
            interactionHandler,
            drawerView,
            hintSize,
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        ).also {
            it.animate()
        }
    }

    fun isHidden(): Boolean {
        return ::state.isInitialized && state is DrawerShowState
    }

    fun isOpenOrHintShown(): Boolean {
        return ::state.isInitialized && (state is DrawerOpenState || state is HintShownState)
    }

    /**
     * True for every state other than DrawerShowState and DrawerHintState, so DrawerShownState,
     * HintShownState and DrawerOpenState all count as visible.
     */
    fun isVisible(): Boolean {
        return ::state.isInitialized && state !is DrawerShowState && state !is DrawerHintState
    }

    /**
     * Changes hintSize on the current state only, and only when the value differs. Going from 120
     * to 160 triggers DID_RESIZED_DRAWER_HINT carrying 160, and a second call with 160 does
     * nothing. States built later copy the new value, but nothing is re-animated here.
     */
    fun resizeHint(hintSize: Int) {
        if (state.hintSize != hintSize) {
            core.trigger(
                InternalEvent.DID_RESIZED_DRAWER_HINT.value,
                bundleOf(Pair(InternalEventData.HINT_SIZE.value, hintSize))
            )
            state.hintSize = hintSize
        }
    }
}
