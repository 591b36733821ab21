/*
 * Holds one nullable PlayerViewState plus a set of them, which drops entries that are equal.
 */
package app.share2

import app.player.PlayerViewState

class PlayerViewStateHolder {
    var listener: PlayerViewState? = null
    val playerViewStateListeners: MutableSet<PlayerViewState> = mutableSetOf()
}
