/*
 * Ties each metric to a fixed string code in value; the six bucket entries mirror
 * AudioBucketValue's names.
 */
package com.selvoro.audiopubplayer.analytics.ga.model

internal enum class CustomMetric(val value: String) {
    TIME("cm80"),
    PLAYBACK_FINISHED("cm81"),
    START("cm170"),
    AUDIO_BUCKET_10("cm171"),
    AUDIO_BUCKET_25("cm172"),
    AUDIO_BUCKET_50("cm173"),
    AUDIO_BUCKET_75("cm174"),
    AUDIO_BUCKET_90("cm175"),
    AUDIO_BUCKET_100("cm176"),
}
