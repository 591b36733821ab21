/*
 * Pushes the video's mute state into the volume button, logging and swallowing any exception it
 * throws.
 */
package com.selvoro.videoshortz.player

import com.selvoro.rentenex.ui.rail.RailVideo
import logging.Logger
import volume.VolumeButton

internal fun syncMuteState(
	volumeButton : VolumeButton,
	video : RailVideo,
) {
	try {
		volumeButton.updateMuteState(video)
	} catch (e: Exception) {
		Logger.tag("VideoPlayerContainer").error("Erro ao sincronizar estado de mute: ${e.message}")
	}
}
