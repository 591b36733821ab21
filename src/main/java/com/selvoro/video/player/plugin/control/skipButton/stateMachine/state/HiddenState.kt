/*
 * Hidden but enabled state: entering it animates the button out unless the previous state was a
 * HiddenState, and show, reveal or disable move on from it.
 */
package com.selvoro.video.player.plugin.control.skipButton.stateMachine.state

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility

class HiddenState(
    buttonView: SkipButtonVisibility,
    previousState: SkipButtonState? = null
) : SkipButtonState(buttonView) {

    init {
        when (previousState) {
            is HiddenState -> Unit // Already hidden
            else -> hide(true)
        }
    }

    /**
     * Passing this makes the new HiddenState skip hide, so a refresh makes no view call.
     */
    override fun onRefresh(): SkipButtonState =
        HiddenState(buttonView, this)

    override fun onShow(): SkipButtonState =
        ShowingState(buttonView, previousState = this)

    override fun onReveal(): SkipButtonState =
        RevealingState(buttonView, this)

    override fun onDisable(): SkipButtonState =
        ClosedState(buttonView, this)
}
