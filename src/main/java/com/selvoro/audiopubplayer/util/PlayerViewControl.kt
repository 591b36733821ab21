/*
 * Declares how the player view is shown or hidden and how PlayerViewState changes are dispatched
 * to registered listeners.
 */
package com.selvoro.audiopubplayer.util

import com.selvoro.audiopubplayer.domain.PlayerViewState

interface PlayerViewControl {
    fun showPlayerView()
    fun hidePlayerView()
    val isVisible: Boolean
    fun addPlayerViewStateListener(onPlayerViewChangedListener: (PlayerViewState) -> Unit)
    fun dispatchPlayerViewState(playerViewState: PlayerViewState)
}
