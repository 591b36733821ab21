/*
 * Drives the skip button through a graph of states: each event method forwards to the current
 * SkipButtonState, stores the state it returns, and returns the machine itself. States act on the
 * shared SkipButtonVisibility when they are constructed, so a transition's view effect happens
 * inside the event call. An event that the current state does not handle returns that same state,
 * and the machine stays where it is.
 */
package com.selvoro.video.player.plugin.control.skipButton.stateMachine

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility
import com.selvoro.video.player.plugin.control.skipButton.stateMachine.state.ClosedState
import com.selvoro.video.player.plugin.control.skipButton.stateMachine.state.SkipButtonState

class SkipButtonStateMachine(
    private val buttonView: SkipButtonVisibility
) : StateMachineEvents {

    /**
     * This is built while the machine is constructed, so creating the machine already creates a
     * ClosedState whose init runs with no previous state.
     */
    private var currentState: SkipButtonState = createInitialState()

    private fun createInitialState(): ClosedState = ClosedState(buttonView)

    fun onTimeout(): StateMachineEvents {
        currentState = currentState.onTimeout()
        return this
    }

    fun onRefresh(): StateMachineEvents {
        currentState = currentState.onRefresh()
        return this
    }

    fun onShow(): StateMachineEvents {
        currentState = currentState.onShow()
        return this
    }

    fun onReveal(): StateMachineEvents {
        currentState = currentState.onReveal()
        return this
    }

    fun onDisable(): StateMachineEvents {
        currentState = currentState.onDisable()
        return this
    }

    fun onEnable(): StateMachineEvents {
        currentState = currentState.onEnable()
        return this
    }

    fun onHideComplete(): StateMachineEvents {
        currentState = currentState.onHideComplete()
        return this
    }

    fun onTap() : StateMachineEvents {
        currentState = currentState.onTap()
        return this
    }

    fun onExpire(): StateMachineEvents {
        currentState = currentState.onExpire()
        return this
    }

    fun onCancel(): StateMachineEvents {
        currentState = currentState.onCancel()
        return this
    }

    /**
     * Resets the skip button to its initial state and hides it.
     *
     * Hides the button view without animation and creates a new initial ClosedState.
     */
    fun reset() {
        buttonView.hide(false)
        // The state is replaced directly rather than through an event, so whatever the current
        // state was is dropped without being notified.
        currentState = createInitialState()
    }
}
