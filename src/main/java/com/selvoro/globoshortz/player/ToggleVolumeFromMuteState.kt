package com.selvoro.globoshortz.player

import com.selvoro.globoshortz.player.plugins.VolumeController

/** Alterna volume sem deixar exceção propagar. */
internal fun toggleVolumeFromMuteState(volumeButton: VolumeController) {
    // Same body as toggleVolumeQuietly; the exception is dropped without logging.
    try {
        volumeButton.toggleVolume()
    } catch (exception: Exception) {
        // Falha ignorada.
    }
}
