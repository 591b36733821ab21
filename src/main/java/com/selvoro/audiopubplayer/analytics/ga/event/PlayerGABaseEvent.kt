/*
 * Common shape of every player analytics event: the playback time plus a fixed hit type and
 * category, with each subclass supplying its action and non-interaction flag.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

abstract class PlayerGABaseEvent(
    val currentTime: Double
) {
    val hitType: String = HIT_TYPE_EVENT

    val category: String = CATEGORY_PODCAST

    abstract val action: GoogleAnalyticsAction

    abstract val nonInteraction: Boolean

    companion object {
        private const val HIT_TYPE_EVENT = "event"
        private const val CATEGORY_PODCAST = "podcast"
    }
}
