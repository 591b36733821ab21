/*
 * Hidden state that show enters from ClosedState or ShownState and that disable enters from
 * ShowingState; it hides with animation unless it is entered from another IdleState.
 */
package com.selvoro.video.player.plugin.control.skipButton.stateMachine.state

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility

/**
 * Idle state in which the skip button is hidden.
 */
class IdleState(
    buttonView: SkipButtonVisibility,
    previousState: SkipButtonState? = null,
) : SkipButtonState(buttonView) {

    init {
        when (previousState) {
            is IdleState -> Unit // Nothing to change
            else -> hide(true)
        }
    }

    override fun onRefresh(): SkipButtonState =
        IdleState(buttonView, this)

    /**
     * Passing this as the previous state makes ShownState call show(true); enable does the same
     * through ShowingState.
     */
    override fun onReveal(): SkipButtonState =
        ShownState(buttonView, this)

    override fun onEnable(): SkipButtonState =
        ShowingState(buttonView, this)

    override fun onExpire(): SkipButtonState =
        ClosedState(buttonView, this)
}
