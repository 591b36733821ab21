/*
 * Contract for pushing a PlayerViewState to registered callbacks. addListener reports whether the
 * callback was newly added.
 */
package com.selvoro.audiopubplayer.presentation

import com.selvoro.audiopubplayer.domain.PlayerViewState

interface PlayerViewListeners {
    fun dispatchPlayerViewState(playerViewState: PlayerViewState)
    fun addListener(onPlayerViewChangedListener: (playerViewState: PlayerViewState) -> Unit): Boolean
}
