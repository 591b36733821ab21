/*
 * Event for playback reaching its end at the given time, reported as a non-interaction hit because
 * nonInteraction is true.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

internal class PlayerGAPlaybackFinishedEvent(
    currentTime: Double,
) : PlayerGABaseEvent(
    currentTime = currentTime
) {
    override val action: GoogleAnalyticsAction
        get() = GoogleAnalyticsAction.PlaybackFinished
    override val nonInteraction: Boolean
        get() = true

}
