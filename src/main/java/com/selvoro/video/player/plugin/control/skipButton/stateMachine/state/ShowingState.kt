/*
 * Visible state that animates in when it is entered from HiddenState, IdleState or HidingState;
 * from any other state, including itself on refresh, it makes no view call.
 */
package com.selvoro.video.player.plugin.control.skipButton.stateMachine.state

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility

class ShowingState(
    buttonView: SkipButtonVisibility,
    previousState: SkipButtonState? = null,
) : SkipButtonState(buttonView) {

    init {
        when (previousState) {
            is HiddenState, is IdleState -> show(true)
            // ShowingState -> HidingState -> ShowingState -> *
            is HidingState -> show(true)
            else -> Unit // Nothing to Change
        }
    }
    override fun onRefresh(): SkipButtonState =
        ShowingState(buttonView, this)

    /**
     * No previous state is passed, so RevealingState makes no view call and the button stays as it
     * is.
     */
    override fun onReveal(): SkipButtonState =
        RevealingState(buttonView)

    override fun onDisable(): SkipButtonState =
        IdleState(buttonView)

    override fun onTap(): SkipButtonState =
        HidingState(buttonView, this)

    override fun onExpire(): SkipButtonState =
        HiddenState(buttonView)

    override fun onCancel(): SkipButtonState =
        HidingState(buttonView)
}
