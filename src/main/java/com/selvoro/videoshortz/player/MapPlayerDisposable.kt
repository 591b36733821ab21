/*
 * A Compose effect result that, when disposed, destroys the player stored under its key and then
 * drops that map entry.
 */
package com.selvoro.videoshortz.player

import androidx.compose.runtime.DisposableEffectResult
import logging.Logger

internal class MapPlayerDisposable(
	private val players : MutableMap<Int, GeZalnozaPlayerImp>,
	private val key : Int,
) : DisposableEffectResult {
	override fun dispose() {
		try {
			if (players.containsKey(key)) {
				players[key]?.destroy()
				// This is skipped if destroy throws, which leaves the entry in place.
				players.remove(key)
			}
		} catch (e:Exception) {
			Logger.tag("VideoPlayerContainer").error("Erro ao destruir player na desmontagem: ${e.message}")
		}
	}
}
