/*
 * A start callback passed along with a media change: it applies the global mute setting, then
 * plays or pauses the player according to shouldPlayVideo, and mirrors that choice into isPlaying.
 */
package com.selvoro.videoshortz.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import logging.Logger

internal class PlaybackStartAction(
	private val applyMuteState : (Boolean) -> Unit,
	private val shouldPlayVideo : State<Boolean>,
	private val player : GeZalnozaPlayerImp,
	private val isPlaying : MutableState<Boolean>,
	private val currentPage : Int,
	private val globalIsMuted : State<Boolean>,
) : () -> Unit {
	override fun invoke() {
		applyMuteState(isGloballyMuted(globalIsMuted))
		// The state values are read when the callback runs, not when it was built.
		if (!shouldPlayVideo.value) {
			player.pause()
			isPlaying.value = false
			Logger.tag("VideoPlayerContainer").debug("Inicializando vídeo pausado na página $currentPage")
		} else {
			player.play()
			isPlaying.value = true
			Logger.tag("VideoPlayerContainer").debug("Inicializando vídeo em reprodução na página $currentPage")
		}
	}
}
