/*
 * Sends session play, pause and stop requests to the core's active playback instead of the wrapped
 * player, while inheriting MediaSessionPlayer's command filtering; each request is dropped when no
 * playback is active.
 */
package com.selvoro.video.player.plugin.core.mediasession

import androidx.media3.common.Player

import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.utils.isIdle
import io.meltaria.player.utils.isLiveWithoutDvr

class PlaybackControlPlayer(
    core: Core,
    player: Player
) : MediaSessionPlayer(core, player) {

    override fun pause() {
        val activePlayback = core.activePlayback ?: return
        // Pause is ignored while an ad plays, and a live stream without DVR is stopped rather than
        // paused.
        if (activePlayback.mediaType == Playback.MediaType.AD) return

        if (activePlayback.isLiveWithoutDvr) {
            activePlayback.stop()
        } else {
            activePlayback.pause()
        }
    }

    override fun play() {
        val activePlayback = core.activePlayback ?: return
        // An idle playback makes play ask the core to load instead of calling play on the
        // playback.
        if (activePlayback.isIdle) {
            core.load()
        } else {
            activePlayback.play()
        }
    }

    override fun stop() {
        core.activePlayback?.stop()
    }
}
