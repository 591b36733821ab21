package com.selvoro.video.player.extensions

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import io.meltaria.player.components.Playback
import io.meltaria.player.playback.AudioExoPlayerPlayback
import io.meltaria.player.playback.ExoPlayerPlayback

/**
 * Returns the live edge, in seconds, of a live [Playback] as the sum of [Timeline.Window.windowStartTimeMs] and
 * [Timeline.Window.defaultPositionMs] of its current window, or null when it is not available.
 */
val Playback.liveEdge: Long?
    get() {
        if (mediaType == Playback.MediaType.LIVE) {
            // Integer division truncates: a window starting at 10_000 ms with default position
            // 5_500 ms gives 15 seconds.
            currentWindow?.let { currentWindow ->
                return (currentWindow.windowStartTimeMs + currentWindow.defaultPositionMs) / 1000
            }
        }
        return null
    }

/**
 * Returns the current window of the playback.
 */
val Playback.currentWindow: Timeline.Window?
    get() {
        if (this is ExoPlayerPlayback) {
            val player = this.player ?: return null
            val timeline = player.currentTimeline
            // An empty timeline has no window to read, so null is returned instead.
            if (timeline.isEmpty) return null
            return timeline.getWindow(player.currentMediaItemIndex, Timeline.Window())
        }
        return null
    }

/**
 * Returns the end of a live playlist, in seconds, using [Timeline.Window.windowStartTimeMs] along side
 * [Timeline.Window.durationMs], or null when it is not available.
 */
val Playback.liveEndOfPlaylist: Long?
    get() {
        if (mediaType == Playback.MediaType.LIVE) {
            currentWindow?.let { currentWindow ->
                return (currentWindow.windowStartTimeMs + currentWindow.durationMs) / 1000
            }
        }
        return null
    }

/**
 * Only the two ExoPlayer-backed playback types expose a player; any other playback yields null.
 */
fun Playback.exoPlayer(): ExoPlayer? {
    if (this is ExoPlayerPlayback) return player
    if (this is AudioExoPlayerPlayback) return player

    return null
}

fun Playback.dvrOrNull(): Playback? {
    // Lets callers chain with ?. only when DVR is available.
    return if (this.isDvrAvailable) this else null
}
