/*
 * Keeps a set of PlayerViewState callbacks and the last state dispatched. Each new state goes to
 * every callback, and a callback is sent the last state when it first joins.
 */
package com.selvoro.audiopubplayer.presentation

import com.selvoro.audiopubplayer.domain.PlayerViewState

class PlayerViewListenersImpl(
    private val playerViewStateListeners: MutableSet<(playerViewState: PlayerViewState) -> Unit> =
        mutableSetOf<(playerViewState: PlayerViewState) -> Unit>()
) : PlayerViewListeners {

    /**
     * This stays null until the first dispatch, so listeners added before then get nothing
     * replayed.
     */
    private var currentPlayerViewState: PlayerViewState? = null

    override fun dispatchPlayerViewState(playerViewState: PlayerViewState) {
        currentPlayerViewState = playerViewState
        playerViewStateListeners.forEach { it(playerViewState) }
    }

    override fun addListener(onPlayerViewChangedListener: (playerViewState: PlayerViewState) -> Unit): Boolean {
        val listenerWasAdded = playerViewStateListeners.add(onPlayerViewChangedListener)
        if (listenerWasAdded) {
            // Only a newly added listener gets the replay. Adding the same lambda again returns
            // false and does not call it a second time.
            currentPlayerViewState?.let(onPlayerViewChangedListener)
        }

        return listenerWasAdded
    }
}
