package com.selvoro.video.player.plugin.container.youbora

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.npaw.youbora.lib6.media3.Media3Adapter

class ExoPlayerYouboraAdapter internal constructor(player: ExoPlayer) : Media3Adapter(player) {
    // While set, stop events are not forwarded to the base adapter
    private var suppressStop = true
    fun setSuppressStop(suppressStop: Boolean) {
        this.suppressStop = suppressStop
    }

    override fun onPlayerError(error: PlaybackException) {
        // Intentionally empty: the base adapter's error handling is suppressed
    }

    /**
     * While suppressed, the stop and its params are discarded, not deferred.
     */
    override fun fireStop(params: Map<String, String>) {
        if (!suppressStop) {
            super.fireStop(params)
        }
    }
}
