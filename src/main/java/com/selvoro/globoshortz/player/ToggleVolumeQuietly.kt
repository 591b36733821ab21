package com.selvoro.globoshortz.player

import com.selvoro.globoshortz.player.plugins.VolumeController

/**
 * Alterna o volume ignorando qualquer falha.
 */
internal fun toggleVolumeQuietly(volumeButton: VolumeController) {
    // Unlike muteVolumeLogged, failures here leave no log entry at all.
    try {
        volumeButton.toggleVolume()
    } catch (exception: Exception) {
        // Falha ignorada.
    }
}
