/*
 * Destroys every player in the shared page-to-player map and empties it, as the result Compose
 * calls on disposal.
 */
package com.selvoro.globoshortz.ui

import androidx.compose.runtime.DisposableEffectResult

import com.selvoro.globoshortz.player.ZalnozaPlayerImpl

/** Releases all remaining players when the composition leaves. */
internal class PlayersDisposer(
    private val playersMap: MutableMap<Int, ZalnozaPlayerImpl>
) : DisposableEffectResult {
    override fun dispose() {
        playersMap.forEach { (_, player) ->
            player.destroy()
        }
        // Clearing comes after the loop because removing entries while iterating the map would
        // break the iteration.
        playersMap.clear()
    }
}
