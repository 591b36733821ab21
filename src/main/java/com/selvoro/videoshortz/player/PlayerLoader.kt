/*
 * Switches the player to a video, passed as its id string. It binds the start callback (mute, then
 * play or pause) and the failure callback (loading off, error on) to shared Compose states.
 */
package com.selvoro.videoshortz.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvoro.rentenex.ui.rail.RailVideo

internal fun loadPlayerSource(
	player : GeZalnozaPlayerImp,
	video : RailVideo,
	applyMuteState : (Boolean) -> Unit,
	shouldPlayVideo : State<Boolean>,
	isPlaying : MutableState<Boolean>,
	currentPage : Int,
	globalIsMuted : State<Boolean>,
	isLoading : MutableState<Boolean>,
	hasError : MutableState<Boolean>,
) {
	player.changeMedia(
		"${video.id}",
		PlaybackStartAction(
			applyMuteState,
			shouldPlayVideo,
			player,
			isPlaying,
			currentPage,
			globalIsMuted,
		),
		PlaybackErrorAction(isLoading, hasError),
	)
}
