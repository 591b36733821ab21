/*
 * Describes a refresh as a non-interaction event, handing the playback time to the base class
 * unchanged.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

internal class PlayerGARefreshEvent(currentTime: Double) : PlayerGABaseEvent(currentTime) {

    override val action: GoogleAnalyticsAction get() = GoogleAnalyticsAction.Refresh

    override val nonInteraction: Boolean get() = true
}
