package com.selvoro.video.player.plugin.control.skipButton.stateMachine.state

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility

/**
 * State in which the skip button is shown; it is shown when entered from ClosedState or IdleState.
 */
class ShownState(
    buttonView: SkipButtonVisibility,
    previousState: SkipButtonState?,
) : SkipButtonState(buttonView) {

    init {
        when (previousState) {
            is ClosedState, is IdleState -> show(true)
            else -> Unit // Nothing changed
        }
    }

    override fun onRefresh(): SkipButtonState =
        ShownState(buttonView, this)

    /**
     * No previous state is passed, so IdleState hides with animation.
     */
    override fun onShow(): SkipButtonState =
        IdleState(buttonView)

    /**
     * RevealingState makes no show call after ShownState, so the view is left as it is.
     */
    override fun onEnable(): SkipButtonState =
        RevealingState(buttonView, this)

    override fun onExpire(): SkipButtonState =
        ClosedState(buttonView, this)
}
