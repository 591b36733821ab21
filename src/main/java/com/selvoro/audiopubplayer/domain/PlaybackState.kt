/*
 * Lists the playback states the player can report. Some states are plain markers. Others carry the
 * current position and speed. TimeChangedState and SeekState carry whole milliseconds, while
 * PlayState and PausedState carry currentTime as a Double. Inside this class, the name
 * PlaybackSpeed refers to the nested state rather than the domain enum.
 */
package com.selvoro.audiopubplayer.domain

sealed class PlaybackState {
    internal object LoadingState : PlaybackState()
    internal object ReadyState : PlaybackState()
    internal data class PlayState(val currentTime: Double, val playbackSpeed: Float) : PlaybackState()
    internal data class PausedState(val currentTime: Double, val playbackSpeed: Float) : PlaybackState()
    internal object DestroyedState : PlaybackState()
    internal object ShowState : PlaybackState()
    internal data class PlaybackFinishedState(val playbackSpeed: Float) : PlaybackState()
    internal data class TimeChangedState(val timeMilliseconds: Int) : PlaybackState()
    internal data class BufferingState(val isStarted: Boolean) : PlaybackState()
    internal data class SeekState(val toTimeMilliseconds: Int, val playbackSpeed: Float) : PlaybackState()

    // Playback speed changed at the given time.
    internal data class PlaybackSpeed(val currentTime: Double, val playbackSpeed: Float) : PlaybackState()
}
