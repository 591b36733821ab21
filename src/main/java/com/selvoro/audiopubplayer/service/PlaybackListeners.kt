/*
 * Defines how playback events reach subscribers: register and unregister attach to a player
 * source, and the add and remove methods manage the callbacks that dispatchPlaybackState notifies.
 */
package com.selvoro.audiopubplayer.service

import com.selvoro.audiopubplayer.domain.PlaybackState

interface PlaybackListeners {
    fun register()
    fun unregister()
    fun dispatchPlaybackState(playbackState: PlaybackState)
    val isAudioLoaded: Boolean
    fun addListener(onPlaybackStateChangedListener: (PlaybackState) -> Unit): Boolean
    fun removeAllListeners()
    fun removeListener(onPlaybackStateChangedListener: (PlaybackState) -> Unit): Boolean
}
