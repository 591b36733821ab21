/*
 * Drives an ExoPlayer and reports its states through a PlaybackListeners built from the same
 * player by InjectorUtil. initialize registers the listeners and emits ShowState. setup only
 * stores the URL and start position, so play loads audio on the first call and resumes on later
 * ones. destroy notifies, detaches and then releases the player.
 */
package com.selvoro.audiopubplayer.service

import android.net.Uri
import com.selvoro.audiopubplayer.di.InjectorUtil
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.domain.PlaybackState.DestroyedState
import com.selvoro.audiopubplayer.domain.PlaybackState.LoadingState
import com.selvoro.audiopubplayer.domain.PlaybackState.PlaybackSpeed
import com.selvoro.audiopubplayer.domain.PlaybackState.ShowState
import com.selvoro.audiopubplayer.util.extensions.toMilliseconds
import com.selvoro.audiopubplayer.util.extensions.toSeconds
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * Implementation to support ExoPlayer
 */
class ExoplayerPlaybackControl(private val player: ExoPlayer) : PlaybackControl {

    /**
     * Built from this player, so isAudioLoaded reflects this player's media.
     */
    private val playbackListeners: PlaybackListeners = InjectorUtil.provideExoplayerPlaybackListeners(player)

    private var audioUrl: String? = null
    private var artAlbumUrl: String? = null
    /**
     * Null until setup runs.
     */
    private var startAtMilliseconds: Int? = null

    override fun initialize() {
        playbackListeners.register()
        playbackListeners.dispatchPlaybackState(ShowState)
    }

    override fun setup(
        audioUrl: String,
        artAlbumUrl: String,
        isAutoPlayEnabled: Boolean,
        startAtMilliseconds: Int
    ) {
        this.audioUrl = audioUrl
        this.artAlbumUrl = artAlbumUrl
        this.startAtMilliseconds = startAtMilliseconds
        setupTimeChangeUpdateInterval()
    }

    override fun play() {
        // When nothing is loaded, play prepares the media; if setup has not supplied a URL, it
        // does nothing.
        if (playbackListeners.isAudioLoaded.not()) {
            loadAudio()
        } else {
            player.play()
        }
    }

    fun loadAudio() {
        audioUrl?.let {
            playbackListeners.dispatchPlaybackState(LoadingState)

            val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(it))
            // For example, a value of 30000 starts at 30 seconds; null starts at 0.
            player.setMediaItem(mediaItem, startAtMilliseconds?.toLong() ?: 0)
            player.prepare()

            // Reset so that any later load starts from the beginning.
            startAtMilliseconds = 0
        }
    }

    override fun pause() {
        player.pause()
    }

    override fun seekBack() {
        // For example, at 25.0 seconds this seeks to 15.0, which seek converts to milliseconds.
        seek(currentTime - seekIncrementInSeconds)
    }

    override fun seekForward() {
        seek(currentTime + seekIncrementInSeconds)
    }

    override fun seek(time: Double) {
        player.seekTo(time.toMilliseconds())
    }

    override fun playbackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
        // The dispatched state carries the position read right after the speed change.
        playbackListeners.dispatchPlaybackState(PlaybackSpeed(currentTime, speed))
    }

    override val seekIncrementInSeconds: Double
        get() = 10.0

    override val isPlaying: Boolean
        get() = player.isPlaying

    /**
     * currentPosition is in milliseconds and is converted to seconds.
     */
    override val currentTime: Double
        get() = player.currentPosition.toSeconds()

    override fun addPlaybackStateListener(onPlaybackStateChangedListener: (state: PlaybackState) -> Unit) {
        playbackListeners.addListener(onPlaybackStateChangedListener)
    }

    override fun removePlaybackStateListener(onPlaybackStateChangedListener: (state: PlaybackState) -> Unit) {
        playbackListeners.removeListener(onPlaybackStateChangedListener)
    }

    override fun destroy() {
        // DestroyedState is sent while callbacks are still attached; the callbacks are cleared and
        // unregistered before the player is released.
        playbackListeners.dispatchPlaybackState(DestroyedState)
        playbackListeners.removeAllListeners()
        playbackListeners.unregister()
        player.release()
    }

    fun setupTimeChangeUpdateInterval() {
    }

    companion object
}
