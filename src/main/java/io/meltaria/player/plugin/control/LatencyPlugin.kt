/*
 * Tracks how far a live playback is behind its live edge. On each active playback change it drops
 * its listeners on the old playback and listens to the new one's position updates and PLAYING.
 * Each of these recomputes latency as duration minus position, and the value is logged when a live
 * playback starts.
 */
package io.meltaria.player.plugin.control

import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.log.Logger
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

/**
 * Keeps [latency], the seconds a live playback is behind its live edge, and logs it when the
 * playback starts playing.
 */
class LatencyPlugin(core: Core) : CorePlugin(core, NAME) {
    companion object {
        const val NAME = "latencyplugin"
        val entry = PluginEntry.Core(NAME) { LatencyPlugin(it) }
    }

    var latency: Double = 0.0
        private set

    private val playbackListenerIds = mutableListOf<String>()

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEvents() }
    }

    private fun bindPlaybackEvents() {
        // Removing the old ids first stops a replaced playback from updating latency.
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
        val playback = core.activePlayback ?: return
        playbackListenerIds += listenTo(playback, Event.DID_UPDATE_POSITION.value) { update(playback) }
        playbackListenerIds += listenTo(playback, Event.PLAYING.value) {
            update(playback)
            if (playback.mediaType == Playback.MediaType.LIVE) Logger.info(NAME, "Live latency: ${latency}s")
        }
    }

    private fun update(playback: Playback) {
        // Non-live media resets latency to 0; e.g. a live duration of 120 s and position of 112 s
        // gives 8 s.
        latency = if (playback.mediaType == Playback.MediaType.LIVE) playback.duration - playback.position else 0.0
    }
}
