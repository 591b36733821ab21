/*
 * Turns ExoPlayer's Player.Listener callbacks into PlaybackState notifications by calling the
 * dispatch helpers inherited from BasePlaybackListeners. register() attaches the object to the
 * player, and unregister() detaches it and cancels any pending tick. The same object is also the
 * Runnable posted on timeChangeHandler, which reports position and duration while playing.
 * isFirstStateReady links the first STATE_READY to a ready dispatch and an automatic play(), and
 * STATE_ENDED sets the flag again for the next item.
 */
package com.selvoro.audiopubplayer.service

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.util.extensions.toSeconds
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * timeChangeHandler defaults to a handler on the main looper, so run() and each of its reposts
 * execute on the main thread unless another handler is injected.
 */
class ExoplayerPlaybackListeners(
        private val player: ExoPlayer,
        playbackStateListeners: MutableSet<(PlaybackState) -> Unit> = mutableSetOf(),
        private val timeChangeHandler: Handler = Handler(Looper.getMainLooper())
) : BasePlaybackListeners(playbackStateListeners), Player.Listener, Runnable {

    /**
     * Starts true and is set again on STATE_ENDED; checkFirstStateReady clears it, so later
     * STATE_READY events after rebuffering only end the buffering state.
     */
    private var isFirstStateReady = true

    override fun register() {
        player.addListener(this)
        // A player that is already playing sends no new onIsPlayingChanged(true), so the tick loop
        // starts here; removing callbacks first keeps two self-reposting loops from running at
        // once.
        if (player.isPlaying) {
            timeChangeHandler.removeCallbacks(this)
            timeChangeHandler.post(this)
        }
    }

    override fun unregister() {
        player.removeListener(this)
        timeChangeHandler.removeCallbacks(this)
    }

    override val isAudioLoaded: Boolean
        get() = player.currentMediaItem != null

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> Log.i("STATE_IDLE", "Player.STATE_IDLE")
            Player.STATE_BUFFERING -> handleStateBuffering()
            Player.STATE_READY -> handleStateReady()
            Player.STATE_ENDED -> handleStateEnded()
            else -> {
            }
        }
    }

    fun handleStateBuffering() {
        dispatchOnStartBufferingState()
    }

    fun handleStateReady() {
        dispatchOnEndBufferingState()
        checkFirstStateReady()
    }

    fun handleStateEnded() {
        // Re-arms the first-ready handling so the next loaded item is again announced as ready and
        // auto-played.
        isFirstStateReady = true
        dispatchOnPlaybackFinishedState(
                currentTimeInSeconds = player.currentPosition.toSeconds(),
                speed = player.playbackParameters.speed
        )
        // Finished is dispatched first, while the final position is still readable; stopping,
        // removing the first media item and seeking to 0 then reset the player, which can make
        // isAudioLoaded false.
        player.stop()
        player.removeMediaItem(0)
        player.seekTo(0)
        // pause() clears playWhenReady, which can then reach onPlayWhenReadyChanged and also
        // dispatch a pause state.
        player.pause()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            // Starts the once-per-second time-change loop. run() reposts itself, so only
            // removeCallbacks when playback stops or on unregister ends it.
            timeChangeHandler.post(this)
        } else {
            timeChangeHandler.removeCallbacks(this)
        }
    }

    /**
     * Follows the requested play/pause intent rather than actual playback, so a play state can be
     * sent while the player is still buffering.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        val currentSeconds = player.currentPosition.toSeconds()
        val speed = player.playbackParameters.speed
        if (playWhenReady) {
            dispatchOnPlayState(currentTimeInSeconds = currentSeconds, speed = speed)
        } else {
            dispatchOnPauseState(currentTimeInSeconds = currentSeconds, speed = speed)
        }
    }

    override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Every discontinuity is reported as a seek, whatever the reason; positionMs is narrowed
        // to Int, e.g. 90500 ms stays 90500.
        dispatchOnSeekState(
                toTimeMilliseconds = newPosition.positionMs.toInt(),
                speed = player.playbackParameters.speed
        )
    }

    override fun run() {
        try {
            dispatchOnTimeChangedState(
                    currentTimeInSeconds = player.currentPosition.toSeconds(),
                    duration = player.duration.toSeconds()
            )
        } finally {
            // Reposting in finally keeps the once-per-second loop alive even if a listener throws
            // during dispatch.
            timeChangeHandler.postDelayed(this, THREAD_INTERVAL_DELAY)
        }
    }

    fun checkFirstStateReady() {
        if (isFirstStateReady) {
            isFirstStateReady = false
            dispatchOnReadyState(currentTimeInSeconds = player.currentPosition.toSeconds())
            // Playback starts automatically only on this first ready event; later ready events
            // leave play/pause to the caller.
            player.play()
        }
    }

    companion object {
        // Interval between time-change dispatches while playing
        private const val THREAD_INTERVAL_DELAY = 1000L
    }
}
