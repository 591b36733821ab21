/*
 * Drives a 60 second ping for live playback. A PLAYING event of live media starts the timer, and
 * pause, stop, complete or error cancel it. Each tick builds a LiveLatencyInfo from the current
 * playback and triggers it on the container. The timer, the listeners and the DAI flag are all
 * reset whenever the container changes playback.
 */
package com.selvoro.video.player.plugin.container

import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalEventData
import io.meltaria.player.base.Event
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.periodicTimer.PeriodicTimeElapsedHandler
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent

/**
 * While a live playback plays, triggers a simulcast ping on the container every
 * [PING_INTERVAL_MS] with the playback's [LiveLatencyInfo].
 */
@Keep
class SimulcastPingPlugin(container: Container) : ContainerPlugin(container, name) {

    private val playbackListenerIds = mutableListOf<String>()
    private val timer = PeriodicTimeElapsedHandler(PING_INTERVAL_MS) { ping() }
    /**
     * Set once any ad media starts playing on the current playback, and reset only when the
     * playback changes.
     */
    private var hasDaiPlayed = false

    init {
        listenTo(container, MeltariaInternalEvent.DID_CHANGE_PLAYBACK.value) { bindPlaybackEvents() }
        bindPlaybackEvents()
    }

    private fun bindPlaybackEvents() {
        timer.cancel()
        hasDaiPlayed = false
        playbackListenerIds.forEach(this::stopListening)
        playbackListenerIds.clear()
        val playback = container.playback ?: return
        playbackListenerIds.add(listenTo(playback, Event.PLAYING.value) {
            // The media type at the PLAYING event decides what happens: an ad marks the flag, live
            // media starts the ping, and anything else does neither.
            if (playback.mediaType == Playback.MediaType.AD) hasDaiPlayed = true
            if (playback.mediaType == Playback.MediaType.LIVE) timer.start()
        })
        listOf(Event.DID_PAUSE, Event.DID_STOP, Event.DID_COMPLETE, Event.ERROR).forEach { event ->
            playbackListenerIds.add(listenTo(playback, event.value) { timer.cancel() })
        }
    }

    /**
     * Duration is taken as seconds, so 3600.5 gives 3600500 ms. liveEdge is the opposite of DVR
     * use, and low latency is always sent as false.
     */
    private fun ping() {
        val playback = container.playback ?: return
        val info = LiveLatencyInfo(
            liveEndOfPlaylist = (playback.duration * 1000).toLong(),
            liveEdge = !playback.isDvrInUse,
            isDvrInUse = playback.isDvrInUse,
            hasDaiPlayed = hasDaiPlayed,
            isLowLatencyPlaying = false
        )
        container.trigger(
            InternalEvent.SIMULCAST_PING.value,
            bundleOf(InternalEventData.SIMULCAST_PING_LATENCY_DATA.value to info)
        )
    }

    override fun destroy() {
        // Stops the periodic ping along with the plugin.
        timer.cancel()
        super.destroy()
    }

    @Keep
    companion object {
        const val name = "simulcastPing"
        const val PING_INTERVAL_MS = 60_000L
        val entry = PluginEntry.Container(name, ::SimulcastPingPlugin)
    }
}
