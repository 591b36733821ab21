/*
 * Starting state of the machine: refresh keeps it, show leads to IdleState, reveal leads to
 * ShownState and enable leads to HiddenState.
 */
package com.selvoro.video.player.plugin.control.skipButton.stateMachine.state

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility

class ClosedState(
    buttonView: SkipButtonVisibility,
    previousState: SkipButtonState? = null
) : SkipButtonState(buttonView) {

    init {
        if (previousState !is ClosedState || previousState !is HiddenState) {
            hide(true)
        }
    }

    override fun onRefresh(): SkipButtonState =
        ClosedState(buttonView, this)

    override fun onShow(): SkipButtonState =
        IdleState(buttonView)

    /**
     * ShownState sees a ClosedState as its previous state and calls show(true), so reveal animates
     * the button in.
     */
    override fun onReveal(): SkipButtonState =
        ShownState(buttonView, this)

    override fun onEnable(): SkipButtonState =
        HiddenState(buttonView)
}
