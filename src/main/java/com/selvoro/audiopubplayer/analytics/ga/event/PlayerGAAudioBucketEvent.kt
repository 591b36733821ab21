/*
 * Audio-bucket event that carries the bucket reached at currentTime. It is flagged non-interaction
 * and is emitted only for TimeChanged updates that pass the validator.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.model.AudioBucketValue
import com.selvoro.audiopubplayer.analytics.ga.model.GoogleAnalyticsAction

internal class PlayerGAAudioBucketEvent(
    currentTime: Double,
    val audioBucketValue: AudioBucketValue
) : PlayerGABaseEvent(currentTime) {
    override val action: GoogleAnalyticsAction
        get() = GoogleAnalyticsAction.AudioBucket
    override val nonInteraction: Boolean
        get() = true
}
