package com.selvoro.audiopubplayer.framework.audiofocus

import android.content.Context
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.service.PlaybackControl

/**
 * Gates play() behind audio focus; every other call passes straight through to the wrapped
 * control, and destroy() also gives the focus up.
 */
class AudioFocusPlaybackControlDecorator(
    context: Context,
    private val playbackControl: PlaybackControl,
    private val audioFocusManager: AudioFocusManager = AudioFocusManagerImpl(context),
    override val seekIncrementInSeconds: Double = playbackControl.seekIncrementInSeconds
): PlaybackControl {

    private var playOnFocusGain = false

    init {
        // A gain calls play() only if playback was running or requested when focus went away; any
        // other change, transient or not, calls pause() directly on the wrapped control, without
        // the focus check.
        audioFocusManager.onAudioFocusChangedListener = {
            if (it) {
                if (playOnFocusGain) {
                    playOnFocusGain = false
                    playbackControl.play()
                }
            } else {
                if (playbackControl.isPlaying) playOnFocusGain = true
                playbackControl.pause()
            }
        }
    }

    override fun play() {
        // Without focus the call is dropped silently; after a delayed grant, playback starts later
        // through the listener.
        if (audioFocusManager.hasAudioFocus) {
            playbackControl.play()
        } else {
            playOnFocusGain = true
        }
    }

    override fun pause() {
        playOnFocusGain = false
        playbackControl.pause()
    }

    override fun seekBack() {
        playbackControl.seekBack()
    }

    override fun seekForward() {
        playbackControl.seekForward()
    }

    override fun seek(time: Double) {
        playbackControl.seek(time)
    }

    override fun playbackSpeed(speed: Float) {
        playbackControl.playbackSpeed(speed)
    }

    override val currentTime: Double
        get() = playbackControl.currentTime

    override val isPlaying: Boolean
        get() = playbackControl.isPlaying

    override fun setup(
        audioUrl: String,
        artAlbumUrl: String,
        isAutoPlayEnabled: Boolean,
        startAtMilliseconds: Int
    ) {
        playbackControl.setup(audioUrl, artAlbumUrl, isAutoPlayEnabled, startAtMilliseconds)
        // Auto-play goes through this class's play(), so it also requires focus.
        if (isAutoPlayEnabled) {
            play()
        }
    }

    override fun addPlaybackStateListener(onPlaybackStateChangedListener: (PlaybackState) -> Unit) {
        playbackControl.addPlaybackStateListener(onPlaybackStateChangedListener)
    }

    override fun removePlaybackStateListener(onPlaybackStateChangedListener: (PlaybackState) -> Unit) {
        playbackControl.removePlaybackStateListener(onPlaybackStateChangedListener)
    }

    override fun initialize() {
        playbackControl.initialize()
    }

    override fun destroy() {
        audioFocusManager.abandonAudioFocus()
        playbackControl.destroy()
    }
}
