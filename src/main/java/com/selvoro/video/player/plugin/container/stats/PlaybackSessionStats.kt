/*
 * Tracks statistics for one playback session. Progress and playhead are read live from the shared
 * Playback on each access. Action counts live in a private map that recordAction increments and
 * that getActionCount and totalActionCount read.
 */
package com.selvoro.video.player.plugin.container.stats

import com.selvoro.video.player.time.Stopwatch
import io.meltaria.player.components.Playback
import java.util.UUID
import kotlin.math.floor

class PlaybackSessionStats(
    val playerSessionId: String,
    val videoSessionId: String,
    private val playback: Playback,
    val startedAt: Long,
    val watchTimeCounter: Stopwatch = Stopwatch(),
    val stallingTimeCounter: Stopwatch = Stopwatch()
) {
    private val actionCounts = mutableMapOf<String, Int>()

    /**
     * Without this guard, a NaN or zero duration would make progressPercent NaN or infinite, so
     * such media report 0.0 instead.
     */
    private val isVodWithDuration
        get() =
            playback.mediaType == Playback.MediaType.VOD && !playback.duration.isNaN() && playback.duration > 0

    /**
     * Example: position 30 s on a 120 s VOD gives 30 / 120 * 100 = 25.0.
     */
    val progressPercent: Double
        get() = if (isVodWithDuration) playback.position / playback.duration * 100 else 0.0

    /**
     * Seconds are floored to whole milliseconds, so 1.2345 s gives 1234.
     */
    val playheadMillis: Int
        get() = floor(playback.position * 1000).toInt()

    fun recordAction(action: String) {
        // An unseen action reads as 0, so its first record stores 1.
        actionCounts[action] = getActionCount(action) + 1
    }

    fun getActionCount(action: String): Int {
        return actionCounts[action] ?: 0
    }

    val totalActionCount: Int
        get() = actionCounts.values.sum()

    // Generated once and shared for the lifetime of the process
    object SessionIds {
        val sessionId: String = UUID.randomUUID().toString()
    }
}
