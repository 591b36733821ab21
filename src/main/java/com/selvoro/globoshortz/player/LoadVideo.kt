/*
 * Loads a video into the player using its id as the URL and wires two callbacks. On play, the
 * global mute state is applied and the player plays or pauses according to shouldPlayVideo, with
 * isPlaying mirroring the choice. On error, loading stops and the error flag is raised.
 */
package com.selvoro.globoshortz.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.zalnoza.model.ZalnozaVideo

private fun togglePlayback(
    applyMuteState: (Boolean) -> Unit,
    shouldPlayVideo: State<Boolean>,
    player: ZalnozaPlayerImpl,
    isPlaying: MutableState<Boolean>,
    globalIsMuted: State<Boolean>,
) {
    // Mute is applied first in both branches, so the player's sound matches globalIsMuted before
    // it plays or pauses.
    applyMuteState(globalIsMuted.value)
    if (shouldPlayVideo.value) {
        player.play()
        isPlaying.value = true
    } else {
        player.pause()
        isPlaying.value = false
    }
}

private fun handlePlayerError(
    isLoading: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
) {
    // The loading flag is cleared too, so a failed load never leaves loading and error set
    // together.
    isLoading.value = false
    hasError.value = true
}

fun loadVideo(
    player: ZalnozaPlayerImpl,
    video: ZalnozaVideo,
    applyMuteState: (Boolean) -> Unit,
    shouldPlayVideo: State<Boolean>,
    isPlaying: MutableState<Boolean>,
    globalIsMuted: State<Boolean>,
    isLoading: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
) {
    player.load(
        url = video.id,
        onPlayCallback = { togglePlayback(applyMuteState, shouldPlayVideo, player, isPlaying, globalIsMuted) },
        onErrorCallback = { handlePlayerError(isLoading, hasError) }
    )
}
