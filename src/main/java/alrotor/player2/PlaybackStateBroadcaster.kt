/*
 * Stores the latest playback state and synchronously hands each new state to every registered
 * listener.
 */
package alrotor.player2

import playbackstate.PlaybackState2

abstract class PlaybackStateBroadcaster(val listeners: MutableSet<(PlaybackState2) -> Unit>) {
    var currentState: PlaybackState2? = null

    fun setPlaybackState(playbackState: PlaybackState2) {
        currentState = playbackState
        listeners.forEach { it.invoke(playbackState) }
    }
}
