/*
 * Reveals the player, then schedules the visual handoff on the main looper. The player becomes
 * fully opaque after 100 ms. Unless the thumbnail stays in the foreground, the thumbnail fade
 * starts at 200 ms and the thumbnail is hidden at 1400 ms.
 */
package com.selvoro.videoshortz.player

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class StartPlaybackAction(
	private val showPlayer : MutableState<Boolean>,
	private val isPlaying : MutableState<Boolean>,
	private val shouldPlayVideo : State<Boolean>,
	private val isLoading : MutableState<Boolean>,
	private val showThumbnailOnForeground : MutableState<Boolean>,
	private val applyMuteState : (Boolean) -> Unit,
	private val globalIsMuted : State<Boolean>,
	private val playerAlpha : MutableState<Float>,
	private val fadeOutThumbnail : MutableState<Boolean>,
	private val showThumbnail : MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		showPlayer.value = true
		// Mirrors the desired play state instead of starting playback; the player itself is not
		// touched here.
		isPlaying.value = shouldPlayVideo.value
		isLoading.value = false

		// Because this is posted, the mute value is read when the message runs, not at invoke
		// time.
		Handler(Looper.getMainLooper()).post {
			applyMuteState.applyGlobalMute(globalIsMuted)
		}

		Handler(Looper.getMainLooper()).postDelayed({
			playerAlpha.setPlayerAlphaFull()
		}, 100)

		if (!showThumbnailOnForeground.value) {
			Handler(Looper.getMainLooper()).postDelayed({
				fadeOutThumbnail.markThumbnailFadeOut()
			}, 200)

			Handler(Looper.getMainLooper()).postDelayed({
				showThumbnail.hideThumbnail()
			}, 1400)
		}
	}

	companion object {
		private fun ((Boolean) -> Unit).applyGlobalMute(globalIsMuted : State<Boolean>) {
			this(globalIsMuted.value)
		}

		private fun MutableState<Float>.setPlayerAlphaFull() {
			value = 1f
		}

		private fun MutableState<Boolean>.markThumbnailFadeOut() {
			value = true
		}

		private fun MutableState<Boolean>.hideThumbnail() {
			value = false
		}
	}
}
