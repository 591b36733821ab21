/*
 * Declares the operations a playback service exposes: lifecycle through initialize and destroy,
 * loading a track through setup, transport, seeking and speed controls, and registration of
 * PlaybackState listeners.
 */
package com.selvoro.audiopubplayer.service

import com.selvoro.audiopubplayer.domain.PlaybackState

interface PlaybackControl {
    fun initialize()
    fun destroy()
    val seekIncrementInSeconds: Double
    val currentTime: Double
    val isPlaying: Boolean
    fun setup(
        audioUrl: String,
        artAlbumUrl: String,
        isAutoPlayEnabled: Boolean,
        startAtMilliseconds: Int
    )
    fun play()
    fun pause()
    fun playbackSpeed(speed: Float)
    fun seek(time: Double)
    fun seekForward()
    fun seekBack()
    fun addPlaybackStateListener(onPlaybackStateChangedListener: (PlaybackState) -> Unit)
    fun removePlaybackStateListener(onPlaybackStateChangedListener: (PlaybackState) -> Unit)
}
