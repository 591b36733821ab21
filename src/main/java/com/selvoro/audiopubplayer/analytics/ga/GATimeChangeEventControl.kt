/*
 * Tracks the player time, in whole seconds, of the last event that counts toward elapsed time, and
 * reports the gap to each new event. Bucket, speed and share events get "0" and leave the stored
 * time unchanged. Every other event replaces it.
 */
package com.selvoro.audiopubplayer.analytics.ga

import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGAAudioBucketEvent
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGABaseEvent
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGAPlaybackFinishedEvent
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGAShareEvent
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGASpeedEvent
import kotlin.math.abs

class GATimeChangeEventControl {

    companion object

    private var _lastTimeEvent: Int = 0
    val lastTimeEvent: Int
        get() = _lastTimeEvent

    fun elapsedTimeSinceLastEvent(currentEvent: PlayerGABaseEvent): String {
        val elapsedTime = if (currentEvent is PlayerGAAudioBucketEvent ||
            currentEvent is PlayerGASpeedEvent ||
            currentEvent is PlayerGAShareEvent) {
            "0"
        } else {
            // The difference is absolute, so seeking back from 120 to 45 still gives "75". toInt
            // truncates, so 45.9 counts as 45.
            val elapsedTime = abs(currentEvent.currentTime.toInt() - _lastTimeEvent).toString()
            _lastTimeEvent = currentEvent.currentTime.toInt()

            elapsedTime
        }

        return elapsedTime
    }

    /**
     * Callers must invoke this separately, because elapsedTimeSinceLastEvent never resets the
     * stored time.
     */
    fun checkResetLastTimeEvent(currentEvent: PlayerGABaseEvent) {
        if (currentEvent is PlayerGAPlaybackFinishedEvent) {
            _lastTimeEvent = 0
        }
    }
}
