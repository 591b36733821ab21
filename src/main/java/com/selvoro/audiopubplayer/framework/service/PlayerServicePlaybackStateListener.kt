/*
 * Refreshes the playback notification through PlayerNotification when the player reports a play,
 * paused, seek or playback finished state.
 */
package com.selvoro.audiopubplayer.framework.service

import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.framework.notification.PlayerNotification

class PlayerServicePlaybackStateListener(private val playerNotification: PlayerNotification) :
    (PlaybackState) -> Unit {
    override fun invoke(playerPlaybackState: PlaybackState) {
        // Any other PlaybackState is ignored and leaves the notification as it was.
        if (playerPlaybackState is PlaybackState.PlayState
            || playerPlaybackState is PlaybackState.PausedState
            || playerPlaybackState is PlaybackState.SeekState
            || playerPlaybackState is PlaybackState.PlaybackFinishedState) {
            playerNotification.createOrUpdateNotification()
        }
    }
}
