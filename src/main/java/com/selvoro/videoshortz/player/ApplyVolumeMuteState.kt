/*
 * Passes the current video to the volume button's mute handling and logs any exception instead of
 * letting it propagate to the caller.
 */
package com.selvoro.videoshortz.player

import com.selvoro.rentenex.ui.rail.RailVideo
import logging.Logger
import volume.VolumeButton

fun applyVolumeMuteState(volumeButton: VolumeButton, currentVideoData: RailVideo) {
    try {
        volumeButton.applyMuteState(videoAsset = currentVideoData)
    } catch (e: Exception) {
        Logger.tag("VideoPlayerContainer").error("Erro ao aplicar estado de mute: ${e.message}")
    }
}
