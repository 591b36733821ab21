/*
 * Toggles the volume through the controller and logs, rather than rethrows, any exception under
 * the VideoPlayerContainer tag.
 */
package com.selvoro.globoshortz.player

import com.selvoro.globoshortz.player.plugins.VolumeController
import logging.Logger

@Suppress("SwallowedException")
internal fun muteVolumeLogged(volumeButton: VolumeController) {
    try {
        volumeButton.toggleVolume()
    } catch (error: Exception) {
        Logger.Default.tag("VideoPlayerContainer")
            .error("mute error: ${error.message}")
    }
}
