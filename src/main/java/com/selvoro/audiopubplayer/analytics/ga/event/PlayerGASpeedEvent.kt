/*
 * Describes a speed change as a user interaction, with the current speed formatted into the
 * action's text by Speed.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

internal class PlayerGASpeedEvent(
    currentTime: Double, private val currentSpeed: Float
) : PlayerGABaseEvent(currentTime) {

    override val action: GoogleAnalyticsAction get() = GoogleAnalyticsAction.Speed(currentSpeed)

    override val nonInteraction: Boolean get() = false
}
