/*
 * Back action event at the given playback time, reported as an interaction hit because
 * nonInteraction is false.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

internal class PlayerGABackEvent(
    currentTime: Double,
) : PlayerGABaseEvent(
    currentTime = currentTime
) {
    override val action: GoogleAnalyticsAction
        get() = GoogleAnalyticsAction.Back
    override val nonInteraction: Boolean
        get() = false

}
