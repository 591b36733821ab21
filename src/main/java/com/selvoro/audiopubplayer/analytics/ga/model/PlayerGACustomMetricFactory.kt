/*
 * Builds the list of custom metric key and value pairs sent with each player analytics event, with
 * one flag per tracked event kind and the time elapsed since the last event. Each flag is a
 * Boolean turned into text through the project's toInt extension. The elapsed time comes from the
 * shared GATimeChangeEventControl, which this factory both reads and may reset on every call.
 */
package com.selvoro.audiopubplayer.analytics.ga.model

import com.selvoro.audiopubplayer.analytics.ga.GATimeChangeEventControl
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGAAudioBucketEvent
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGABaseEvent
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGAPlaybackFinishedEvent
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGAStartEvent
import com.selvoro.audiopubplayer.util.extensions.toInt

class PlayerGACustomMetricFactory(private val timeChangeEventControl: GATimeChangeEventControl) {

    fun createCustomMetrics(gaEvent: PlayerGABaseEvent): List<Pair<String, String>> {
        val isPlaybackFinished = (gaEvent is PlayerGAPlaybackFinishedEvent).toInt().toString()
        val isStart = (gaEvent is PlayerGAStartEvent).toInt().toString()
        val isAudioBucket10 = isAudioBucketEvent(gaEvent, AudioBucketValue.AUDIO_BUCKET_10)
        val isAudioBucket25 = isAudioBucketEvent(gaEvent, AudioBucketValue.AUDIO_BUCKET_25)
        val isAudioBucket50 = isAudioBucketEvent(gaEvent, AudioBucketValue.AUDIO_BUCKET_50)
        val isAudioBucket75 = isAudioBucketEvent(gaEvent, AudioBucketValue.AUDIO_BUCKET_75)
        val isAudioBucket90 = isAudioBucketEvent(gaEvent, AudioBucketValue.AUDIO_BUCKET_90)
        val isAudioBucket100 = isAudioBucketEvent(gaEvent, AudioBucketValue.AUDIO_BUCKET_100)
        // The elapsed time is read before checkResetLastTimeEvent is called with the same event,
        // so the value reflects the state before any reset that call performs.
        val elapsedTimeSinceLastEvent = timeChangeEventControl.elapsedTimeSinceLastEvent(gaEvent)
        timeChangeEventControl.checkResetLastTimeEvent(gaEvent)
        // Keys always come in this fixed order, two event flags, then six bucket flags, then time.
        // At most one bucket flag is true per event, because an event carries a single bucket
        // value.
        return listOf(
            CustomMetric.PLAYBACK_FINISHED.value to isPlaybackFinished,
            CustomMetric.START.value to isStart,
            CustomMetric.AUDIO_BUCKET_10.value to isAudioBucket10,
            CustomMetric.AUDIO_BUCKET_25.value to isAudioBucket25,
            CustomMetric.AUDIO_BUCKET_50.value to isAudioBucket50,
            CustomMetric.AUDIO_BUCKET_75.value to isAudioBucket75,
            CustomMetric.AUDIO_BUCKET_90.value to isAudioBucket90,
            CustomMetric.AUDIO_BUCKET_100.value to isAudioBucket100,
            CustomMetric.TIME.value to elapsedTimeSinceLastEvent
        )
    }

    /**
     * True only when the event is an audio bucket event whose bucket matches the one asked for.
     * For example, a 50 percent bucket event is true for AUDIO_BUCKET_50 and false for the other
     * five buckets.
     */
    fun isAudioBucketEvent(
        gaEvent: PlayerGABaseEvent,
        audioBucketValue: AudioBucketValue
    ): String =
        (gaEvent is PlayerGAAudioBucketEvent && gaEvent.audioBucketValue == audioBucketValue)
            .toInt().toString()

}
