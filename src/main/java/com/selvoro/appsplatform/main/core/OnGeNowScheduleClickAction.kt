/*
 * Adapts PreFeedWidget.onGeNowScheduleClick into a no-argument callback for click handlers.
 */
package com.selvoro.appsplatform.main.core

internal class OnGeNowScheduleClickAction(
    private val receiver: PreFeedWidget
) : Function0<Unit> {
    override fun invoke() {
        this.receiver.onGeNowScheduleClick()
    }
}
