/*
 * Pause action event at the given playback time, reported as an interaction hit because
 * nonInteraction is false.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

internal class PlayerGAPauseEvent(
    currentTime: Double,
) : PlayerGABaseEvent(
    currentTime = currentTime
) {
    override val action: GoogleAnalyticsAction
        get() = GoogleAnalyticsAction.Pause
    override val nonInteraction: Boolean
        get() = false

}
