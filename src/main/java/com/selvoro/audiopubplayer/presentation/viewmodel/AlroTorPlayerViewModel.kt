/*
 * Sits between the player screen and a PlaybackControl. UI actions are forwarded as playback
 * commands, and some of them also emit a PlayerAnalyticsEvent stamped with the current playback
 * time. PlaybackState callbacks are turned into UiState values on viewState. States arrive only
 * between registerPlaybackListener and unregisterPlaybackListener, and the scope that publishes
 * them is cancelled when the ViewModel is cleared.
 */
package com.selvoro.audiopubplayer.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.audiopubplayer.analytics.PlayerAnalyticsDispatcher
import com.selvoro.audiopubplayer.analytics.ga.model.PlayerAnalyticsEvent
import com.selvoro.audiopubplayer.domain.PlaybackSpeed
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.domain.UiState
import com.selvoro.audiopubplayer.service.PlaybackControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AlroTorPlayerViewModel(
    private val playbackControl: PlaybackControl,
    private val analyticsDispatcher: PlayerAnalyticsDispatcher
) : ViewModel() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope. Cancelling it in
     * onCleared drops any state update still queued on the main thread.
     */
    private val job = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    private val _viewState = MutableLiveData<UiState>()
    val viewState: LiveData<UiState> get() = _viewState

    /**
     * Held as a single lambda instance so that register and unregister pass the same object. A
     * fresh lambda would not equal the registered one, and removal would find nothing.
     */
    private val onPlaybackStateChanged: (PlaybackState) -> Unit = {
        onPlaybackStateChanged(state = it)
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun updatePlaybackSpeed(playbackSpeed: PlaybackSpeed) {
        playbackControl.playbackSpeed(speed = playbackSpeed.toValue())
        dispatchAnalyticsEvent(
            PlayerAnalyticsEvent.Speed(
                currentTime = getCurrentTime(),
                currentSpeed = playbackSpeed.toValue()
            )
        )
    }

    fun play() {
        playbackControl.play()
    }

    fun pause() {
        playbackControl.pause()
    }

    fun getCurrentTime(): Double {
        return playbackControl.currentTime
    }

    fun isPlaying(): Boolean {
        return playbackControl.isPlaying
    }

    fun quickSeekBackward() {
        playbackControl.seekBack()
        dispatchAnalyticsEvent(
            PlayerAnalyticsEvent.Back(currentTime = getCurrentTime())
        )
    }

    fun quickSeekForward() {
        playbackControl.seekForward()
        dispatchAnalyticsEvent(
            PlayerAnalyticsEvent.Next(
                currentTime = getCurrentTime()
            )
        )
    }

    fun onShare(selectedApp: String?) {
        dispatchAnalyticsEvent(
            PlayerAnalyticsEvent.Share(
                currentTime = getCurrentTime(),
                selectedApp = selectedApp
            )
        )
    }

    fun seek(position: Double) {
        playbackControl.seek(time = position)
    }

    /**
     * Maps each PlaybackState to one UiState. LiveData.setValue must run on the main thread, so
     * the mapping is launched in uiScope on Dispatchers.Main. For example,
     * BufferingState(isStarted = false) becomes ProgressVisibility(isVisible = false), while
     * LoadingState always shows progress.
     */
    fun onPlaybackStateChanged(state: PlaybackState) {
        uiScope.launch {
            // Any state without a branch here, such as ShowState, DestroyedState or PlaybackSpeed,
            // returns from the launch, so viewState keeps its last value.
            val newUiState = when (state) {
                is PlaybackState.PausedState -> UiState.PlayPauseState(isPlaying = false)
                is PlaybackState.TimeChangedState, is PlaybackState.SeekState -> {
                    UiState.UpdateTimePosition
                }
                PlaybackState.LoadingState -> UiState.ProgressVisibility(isVisible = true)
                PlaybackState.ReadyState -> UiState.ReadyToPlay
                is PlaybackState.PlaybackFinishedState -> UiState.PlaybackFinished
                is PlaybackState.BufferingState -> UiState.ProgressVisibility(
                    isVisible = state.isStarted
                )
                is PlaybackState.PlayState -> UiState.PlayPauseState(isPlaying = true)
                else -> return@launch
            }
            _viewState.value = newUiState
        }
    }

    fun registerPlaybackListener() {
        playbackControl.addPlaybackStateListener(onPlaybackStateChangedListener = onPlaybackStateChanged)
    }

    fun unregisterPlaybackListener() {
        playbackControl.removePlaybackStateListener(onPlaybackStateChangedListener = onPlaybackStateChanged)
    }

    /**
     * Every analytics path in this class funnels through here to the injected dispatcher.
     */
    fun dispatchAnalyticsEvent(playerAnalyticsEvent: PlayerAnalyticsEvent) {
        analyticsDispatcher.dispatchEvent(playerAnalyticsEvent)
    }
}
