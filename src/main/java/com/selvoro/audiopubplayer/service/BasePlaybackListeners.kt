/*
 * Fans out PlaybackState changes to a caller-supplied set of listeners and pairs most of them with
 * a PlayerAnalyticsEvent. Subclasses call the dispatchOn helpers. Each helper records the state as
 * the latest and notifies every listener. For ready, play, pause, time changes and finish, it also
 * sends an analytics event through PlayerManager's dispatcher. Because the latest state is kept, a
 * listener added late is brought up to date immediately.
 */
package com.selvoro.audiopubplayer.service

import android.util.Log
import com.selvoro.audiopubplayer.PlayerManager
import com.selvoro.audiopubplayer.analytics.ga.model.PlayerAnalyticsEvent
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.util.extensions.millisecondsToInt

abstract class BasePlaybackListeners(
    private val playbackStateListeners: MutableSet<(PlaybackState) -> Unit>
) : PlaybackListeners {

    /**
     * Latest dispatched state, replayed to new listeners. It is null until the first dispatch, so
     * listeners added before then receive nothing on registration.
     */
    private var _currentPlaybackState: PlaybackState? = null

    override fun addListener(onPlaybackStateChangedListener: (PlaybackState) -> Unit): Boolean {
        // Set semantics reject a listener already present. That listener gets false and no replay,
        // so it is not told the current state a second time.
        return if (playbackStateListeners.add(onPlaybackStateChangedListener)) {
            _currentPlaybackState?.let { onPlaybackStateChangedListener(it) }
            true
        } else {
            false
        }
    }

    override fun removeListener(onPlaybackStateChangedListener: (PlaybackState) -> Unit): Boolean {
        return playbackStateListeners.remove(onPlaybackStateChangedListener)
    }

    override fun removeAllListeners() {
        playbackStateListeners.clear()
    }

    override fun dispatchPlaybackState(playbackState: PlaybackState) {
        // Stored before notifying, so any listener added afterwards is replayed this state.
        _currentPlaybackState = playbackState
        playbackStateListeners.forEach { it(playbackState) }
    }

    fun dispatchAnalyticsEvent(playerAnalyticsEvent: PlayerAnalyticsEvent) {
        // Skipped silently while PlayerManager has no dispatcher, so playback states still reach
        // listeners without analytics.
        PlayerManager.playerAnalyticsDispatcher?.dispatchEvent(playerAnalyticsEvent)
    }

    /**
     * Sends the Start event rather than Play. Play is reported separately by dispatchOnPlayState.
     */
    fun dispatchOnReadyState(currentTimeInSeconds: Double) {
        Log.d(TAG, "OnReadyState: $currentTimeInSeconds s")
        dispatchPlaybackState(PlaybackState.ReadyState)
        dispatchAnalyticsEvent(
            PlayerAnalyticsEvent.Start(
                currentTimeInSeconds
            )
        )
    }

    fun dispatchOnPlayState(currentTimeInSeconds: Double, speed: Float) {
        Log.d(TAG, "OnPlayState: $currentTimeInSeconds s | speed: $speed")
        dispatchPlaybackState(PlaybackState.PlayState(currentTime = currentTimeInSeconds, playbackSpeed = speed))
        dispatchAnalyticsEvent(PlayerAnalyticsEvent.Play(currentTimeInSeconds))
    }

    fun dispatchOnPauseState(currentTimeInSeconds: Double, speed: Float) {
        Log.d(TAG, "OnPauseState: $currentTimeInSeconds s | speed: $speed")
        dispatchPlaybackState(PlaybackState.PausedState(currentTime = currentTimeInSeconds, playbackSpeed = speed))
        dispatchAnalyticsEvent(PlayerAnalyticsEvent.Pause(currentTimeInSeconds))
    }

    fun dispatchOnTimeChangedState(currentTimeInSeconds: Double, duration: Double) {
        dispatchPlaybackState(PlaybackState.TimeChangedState(timeMilliseconds = currentTimeInSeconds.millisecondsToInt()))
        dispatchAnalyticsEvent(PlayerAnalyticsEvent.TimeChanged(currentTimeInSeconds, duration))
    }

    /**
     * Seek and buffering changes reach listeners only; no analytics event is sent for them.
     */
    fun dispatchOnSeekState(toTimeMilliseconds: Int, speed: Float) {
        Log.d(TAG, "OnSeekState: $toTimeMilliseconds ms | speed: $speed")
        dispatchPlaybackState(PlaybackState.SeekState(toTimeMilliseconds = toTimeMilliseconds, playbackSpeed = speed))
    }

    fun dispatchOnPlaybackFinishedState(currentTimeInSeconds: Double, speed: Float) {
        Log.d(TAG, "OnPlaybackFinishedState: $currentTimeInSeconds s | speed: $speed")
        dispatchPlaybackState(PlaybackState.PlaybackFinishedState(playbackSpeed = speed))
        dispatchAnalyticsEvent(PlayerAnalyticsEvent.PlaybackFinished(currentTimeInSeconds))
    }

    fun dispatchOnStartBufferingState() {
        Log.d(TAG, "OnStartBufferingState")
        dispatchPlaybackState(PlaybackState.BufferingState(isStarted = true))
    }

    fun dispatchOnEndBufferingState() {
        Log.d(TAG, "OnEndBufferingState")
        dispatchPlaybackState(PlaybackState.BufferingState(isStarted = false))
    }

    companion object {
        private const val TAG = "AlroTorPlayer"
    }
}
