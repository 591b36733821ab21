/*
 * Translates a PlayerAnalyticsEvent into a cold flow of zero, one or two analytics events. Most
 * player events map one-to-one to a matching subclass carrying currentTime and any extra field.
 * TimeChanged goes through the shared validator, which may yield an audio-bucket event, a refresh
 * event, both or neither. Unlisted event types produce an empty flow. Because the flow is cold,
 * nothing runs until it is collected, including the validator checks, and each collection runs
 * them again.
 */
package com.selvoro.audiopubplayer.analytics.ga.event

import com.selvoro.audiopubplayer.analytics.ga.GATimeChangeEventValidator
import com.selvoro.audiopubplayer.analytics.ga.model.PlayerAnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlayerGAEventFactory(private val timeChangeEventValidator: GATimeChangeEventValidator) {

    fun createEvent(event: PlayerAnalyticsEvent): Flow<PlayerGABaseEvent> = flow {
        when (event) {
            is PlayerAnalyticsEvent.Start -> emit(PlayerGAStartEvent(event.currentTime))
            is PlayerAnalyticsEvent.Play -> emit(PlayerGAPlayEvent(event.currentTime))
            is PlayerAnalyticsEvent.Pause -> emit(PlayerGAPauseEvent(event.currentTime))
            is PlayerAnalyticsEvent.PlaybackFinished -> emit(PlayerGAPlaybackFinishedEvent(event.currentTime))
            is PlayerAnalyticsEvent.Share -> emit(
                PlayerGAShareEvent(
                    event.currentTime,
                    event.selectedApp,
                )
            )
            is PlayerAnalyticsEvent.Speed -> emit(
                PlayerGASpeedEvent(
                    event.currentTime,
                    event.currentSpeed,
                )
            )
            is PlayerAnalyticsEvent.Back -> emit(
                PlayerGABackEvent(
                    event.currentTime,
                )
            )
            is PlayerAnalyticsEvent.Next -> emit(
                PlayerGANextEvent(
                    event.currentTime,
                )
            )
            is PlayerAnalyticsEvent.TimeChanged -> {
                // The bucket check runs first, so when both checks pass, the audio-bucket event is
                // emitted before the refresh event.
                if (
                    timeChangeEventValidator.isSendAudioBucketEventNeeded(
                        event.currentTime,
                        event.duration
                    )
                ) {
                    // If audioBucketReached is null here, no bucket event is emitted even though
                    // the check returned true.
                    timeChangeEventValidator.audioBucketReached?.let {
                        emit(
                            PlayerGAAudioBucketEvent(
                                event.currentTime ,
                                it
                            )
                        )
                    }
                }
                // This check is independent of the bucket check, so a single time update can emit
                // both events.
                if (timeChangeEventValidator.isSendRefreshEventNeeded(event.currentTime)) {
                    emit(
                        PlayerGARefreshEvent(
                            event.currentTime ,
                        )
                    )
                }
            }
            else -> {
                /* NO-OP */
            }
        }
    }
}
