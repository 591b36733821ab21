/*
 * Decides when progress-bucket and periodic refresh events should be emitted. Bucket checks keep
 * their own last bucket and return true only when the computed bucket changes. Refresh checks read
 * the shared control's last event time so the same second is not reported twice.
 */
package com.selvoro.audiopubplayer.analytics.ga

import com.selvoro.audiopubplayer.analytics.ga.model.AudioBucketValue
import kotlin.math.roundToInt

class GATimeChangeEventValidator(
    private val timeChangeEventControl: GATimeChangeEventControl
) {
    private var lastAudioBucketReached: AudioBucketValue? = null

    val audioBucketReached: AudioBucketValue?
        get() = lastAudioBucketReached

    fun isSendAudioBucketEventNeeded(currentTime: Double, duration: Double): Boolean {
        // If duration is not positive, progress counts as zero, since 0/0 gives NaN and roundToInt throws on NaN.
        val progressPercentage = if (duration > 0) ((currentTime / duration) * 100).roundToInt() else 0

        var audioBucket: AudioBucketValue? = null

        // Example: 30s of 120s gives 25, which maps to AUDIO_BUCKET_25. Values below 10 or above
        // 100 leave the bucket null.
        if (progressPercentage in 10..24) {
            audioBucket = AudioBucketValue.AUDIO_BUCKET_10
        } else if (progressPercentage in 25..49) {
            audioBucket = AudioBucketValue.AUDIO_BUCKET_25
        } else if (progressPercentage in 50..74) {
            audioBucket = AudioBucketValue.AUDIO_BUCKET_50
        } else if (progressPercentage in 75..89) {
            audioBucket = AudioBucketValue.AUDIO_BUCKET_75
        } else if (progressPercentage in 90..99) {
            audioBucket = AudioBucketValue.AUDIO_BUCKET_90
        } else if (progressPercentage == 100) {
            audioBucket = AudioBucketValue.AUDIO_BUCKET_100
        }

        // A change to null counts too. Seeking from 30% back to 5% returns true and clears the
        // bucket, so reaching 10% again fires once more.
        return if (lastAudioBucketReached != audioBucket) {
            lastAudioBucketReached = audioBucket

            true
        } else {
            false
        }
    }

    // A refresh is due on every non-zero multiple of 30 seconds not already reported.
    fun isSendRefreshEventNeeded(currentTime: Double): Boolean {
        // Truncation means 59.9 counts as 59, and 60.0 through 60.99 all count as 60.
        val currentTimeRounded = currentTime.toInt()

        return lastEventSendedIsNotRefresh(currentTimeRounded) && currentTimeRounded % 30 == 0 && currentTimeRounded != 0
    }

    /**
     * This is false only when the control last stored this same second. For example, after an
     * event other than bucket, speed or share was timed at 60, a time of 60.4 truncates to 60 and
     * is skipped.
     */
    fun lastEventSendedIsNotRefresh(currentTimeRounded: Int): Boolean {
        return currentTimeRounded != timeChangeEventControl.lastTimeEvent
    }
}
