/*
 * Six named bucket levels, declared in ascending order of their numeric suffix.
 */
package com.selvoro.audiopubplayer.analytics.ga.model

enum class AudioBucketValue {
    AUDIO_BUCKET_10,
    AUDIO_BUCKET_25,
    AUDIO_BUCKET_50,
    AUDIO_BUCKET_75,
    AUDIO_BUCKET_90,
    AUDIO_BUCKET_100
}
