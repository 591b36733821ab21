/*
 * Wraps an ExoPlayer so callers work in seconds while the player works in milliseconds, loads
 * mediaUrl only when play finds no current item, and relays state through the PlayerEventListener
 * built over the same player.
 */
package alrotor.player2

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import playbackstate.IdleState
import playbackstate.PlaybackState2

class AudioPlayer (private val player: ExoPlayer) {
    var mediaUrl: String? = null
    var startPosition: Int? = null
    val playerListener: PlayerEventListener

    init {
        playerListener = PlayerEventListener(player)
    }

    fun getPosition(): Double {
        val currentPosition = player.currentPosition.toLong()
        // Converts milliseconds to seconds, so 2500 ms gives 2.5.
        return currentPosition / 1000.0
    }

    fun seekTo(position: Double) {
        player.seekTo( (position * 1000).toLong())
    }

    fun addPlaybackStateListener(onPlaybackStateChangedListener: (PlaybackState2) -> Unit) {
        // Only a newly added listener is handed the last known state at once, and a duplicate add
        // is ignored.
        if (playerListener.listeners.add(onPlaybackStateChangedListener)) {
            playerListener.currentState?.let { playbackState -> onPlaybackStateChangedListener.invoke(playbackState) }
        }
    }

    fun play() {
        if (playerListener.player.currentMediaItem != null) {
            player.play()
        } else {
            val url = mediaUrl
            if (url != null) {
                playerListener.setPlaybackState(IdleState)
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(url))
                player.setMediaItem(mediaItem, startPosition?.toLong() ?: 0)
                player.prepare()
                // Later loads start from 0 unless startPosition is set again.
                startPosition = 0
            }
        }
    }

}
