/*
 * A failure callback that clears the shared loading flag and sets the error flag.
 */
package com.selvoro.videoshortz.player

import androidx.compose.runtime.MutableState

internal class PlaybackErrorAction(
	private val isLoading : MutableState<Boolean>,
	private val hasError : MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		isLoading.value = false
		hasError.value = true
	}
}
