/*
 * Models player events as a closed set, each carrying the playback time; only Speed, Share and
 * TimeChanged add further data.
 */
package com.selvoro.audiopubplayer.analytics.ga.model

/**
 * Because the class is sealed, a when over these nine cases can be exhaustive without an else
 * branch.
 */
sealed class PlayerAnalyticsEvent {
    data class Start(val currentTime: Double) : PlayerAnalyticsEvent()
    data class Play(val currentTime: Double) : PlayerAnalyticsEvent()
    data class Pause(val currentTime: Double) : PlayerAnalyticsEvent()
    data class PlaybackFinished(val currentTime: Double) : PlayerAnalyticsEvent()
    data class Speed(val currentTime: Double, val currentSpeed: Float) : PlayerAnalyticsEvent()
    data class Share(val currentTime: Double, val selectedApp: String?) : PlayerAnalyticsEvent()
    data class Back(val currentTime: Double) : PlayerAnalyticsEvent()
    data class Next(val currentTime: Double) : PlayerAnalyticsEvent()
    data class TimeChanged(val currentTime: Double, val duration: Double) : PlayerAnalyticsEvent()
}
