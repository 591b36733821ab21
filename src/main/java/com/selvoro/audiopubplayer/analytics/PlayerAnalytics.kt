/*
 * Contract for a backend that delivers one player analytics event, suspending while it sends.
 */
package com.selvoro.audiopubplayer.analytics

import com.selvoro.audiopubplayer.analytics.ga.model.PlayerAnalyticsEvent

interface PlayerAnalytics {

    suspend fun sendEvent(event: PlayerAnalyticsEvent)
}
