/*
 * Visible state that animates in only when it is entered from HiddenState or HidingState; a
 * refresh, or entry with no previous state, makes no view call.
 */
package com.selvoro.video.player.plugin.control.skipButton.stateMachine.state

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility

class RevealingState(
    buttonView: SkipButtonVisibility,
    previousState: SkipButtonState? = null
) : SkipButtonState(buttonView) {

    init {
        when (previousState) {
            // HiddenState -> RevealingState -> *
            // HidingState -> RevealingState -> *
            is HiddenState, is HidingState -> show(true)
            // RevealingState -> RevealingState -> * (onRefresh -> RevealingState -> *)
            else -> Unit
        }
    }

    override fun onRefresh(): SkipButtonState =
        RevealingState(buttonView, this)

    override fun onShow(): SkipButtonState =
        ShowingState(buttonView)

    /**
     * ShownState ignores a RevealingState as its previous state, so disable keeps the button
     * visible without any view call.
     */
    override fun onDisable(): SkipButtonState =
        ShownState(buttonView, this)

    /**
     * Passing this makes HidingState hide without animation; cancel passes no previous state, so
     * HidingState hides with animation.
     */
    override fun onTap(): SkipButtonState =
        HidingState(buttonView, this)

    override fun onExpire(): SkipButtonState =
        HiddenState(buttonView)

    override fun onCancel(): SkipButtonState =
        HidingState(buttonView)
}
