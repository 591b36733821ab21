/*
 * Base for every skip button state: the event methods return this by default, so an event that a
 * subclass does not override leaves the machine unchanged. show and hide forward to the shared
 * view.
 */
package com.selvoro.video.player.plugin.control.skipButton.stateMachine.state

import com.selvoro.video.player.plugin.control.skipButton.SkipButtonVisibility
import com.selvoro.video.player.plugin.control.skipButton.stateMachine.StateMachineEvents

abstract class SkipButtonState(
    val buttonView: SkipButtonVisibility
) : StateMachineEvents, SkipButtonVisibility {

    open fun onTimeout() : SkipButtonState = this

    open fun onRefresh() : SkipButtonState = this

    open fun onShow() : SkipButtonState = this

    open fun onReveal() : SkipButtonState = this

    open fun onDisable() : SkipButtonState = this

    open fun onEnable() : SkipButtonState = this

    open fun onHideComplete() : SkipButtonState = this

    open fun onTap() : SkipButtonState = this

    open fun onExpire() : SkipButtonState = this

    open fun onCancel() : SkipButtonState = this

    /**
     * buttonView is assigned by this constructor before any subclass init runs, so a subclass init
     * block can call hide or show.
     */
    override fun hide(animated: Boolean) {
        buttonView.hide(animated = animated)
    }
    override fun show(animated: Boolean) {
        buttonView.show(animated = animated)
    }
}
