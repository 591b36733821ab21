/*
 * Callback contract through which a chosen playback speed reaches the player.
 */
package com.selvoro.audiopubplayer.presentation

import com.selvoro.audiopubplayer.domain.PlaybackSpeed

interface PlaybackSpeedChangeListener {
    fun updatePlaybackSpeed(selectedPlaybackSpeed: PlaybackSpeed)
}
