package com.selvoro.video.player.plugin.control.skipButton.stateMachine.state

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility

class HidingState(
    buttonView: SkipButtonVisibility,
    private val previousState: SkipButtonState? = null
) : SkipButtonState(buttonView) {

    /**
     * Coming from ShowingState or RevealingState the hide is instant. Any other previous state,
     * including null, gets an animated hide.
     */
    init {
        when (previousState) {
            is ShowingState, is RevealingState -> hide(false)
            else -> hide(true)
        }
    }

    /**
     * Timeout skips waiting for onHideComplete. HiddenState with no previous state hides again
     * with animation.
     */
    override fun onTimeout(): SkipButtonState = HiddenState(buttonView)

    /**
     * Called when the hide finishes.
     *
     * Returns to the previous visible state if there was one, otherwise moves to HiddenState.
     */
    override fun onHideComplete(): SkipButtonState {
        return when (previousState) {
            is RevealingState -> RevealingState(buttonView, this)
            is ShowingState -> ShowingState(buttonView, this)
            else -> HiddenState(buttonView, this)
        }
    }
}
