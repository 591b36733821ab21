/*
 * Describes the start as a user interaction, handing the playback time to the base class
 * unchanged.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

internal class PlayerGAStartEvent(currentTime: Double) : PlayerGABaseEvent(currentTime) {

    override val action: GoogleAnalyticsAction get() = GoogleAnalyticsAction.Start

    override val nonInteraction: Boolean get() = false
}
