/*
 * A volume-click handler that passes the video to the button's mute update; exceptions are logged,
 * not rethrown.
 */
package com.selvoro.videoshortz.player

import com.selvoro.rentenex.ui.rail.RailVideo
import logging.Logger
import volume.VolumeButton

internal fun toggleMuteOnVolumeClick(
	volumeButton : VolumeButton,
	video : RailVideo,
) {
	try {
		volumeButton.updateMuteState(video)
	} catch (e: Exception) {
		Logger.tag("VideoPlayerContainer").error("Erro ao alterar mute do player: ${e.message}")
	}
}
