/*
 * Gives every action a label string in value; fixed labels are singleton objects, while Share and
 * Speed build theirs from constructor data.
 */
package com.selvoro.audiopubplayer.analytics.ga.model

import com.selvoro.audiopubplayer.util.extensions.formatWithoutTrailingZero

sealed class GoogleAnalyticsAction(val value: String) {
    object Start : GoogleAnalyticsAction("start")
    object Play : GoogleAnalyticsAction("play")
    object Pause : GoogleAnalyticsAction("pause")
    object PlaybackFinished : GoogleAnalyticsAction("complete")
    object Back : GoogleAnalyticsAction("back")
    object Next : GoogleAnalyticsAction("next")
    object AudioBucket : GoogleAnalyticsAction("audio_bucket")
    object Refresh : GoogleAnalyticsAction("refresh")

    /**
     * With selectedApp "mail" the label is share-mail; with null it is plain share, with no dash.
     */
    data class Share(private val selectedApp: String?) : GoogleAnalyticsAction(
        "share${selectedApp?.let { "-$it" } ?: ""}"
    )

    /**
     * The label wraps the formatted speed as speed-…x, and two instances with equal speeds compare
     * equal.
     */
    data class Speed(private val currentSpeed: Float) : GoogleAnalyticsAction(
        "speed-${currentSpeed.formatWithoutTrailingZero()}x"
    )
}
