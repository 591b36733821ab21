/*
 * Logs eight playback events of the container's current playback at debug level, tagged with the
 * plugin name. Each entry carries the position, duration and source read when the event fires. The
 * listeners follow the container from playback to playback.
 */
package com.selvoro.video.player.plugin.container

import androidx.annotation.Keep
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.log.Logger
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

/**
 * Writes the playback's state changes of its container to the player log.
 */
@Keep
class PlaybackLogPlugin(container: Container) : ContainerPlugin(container, name) {

    private val playbackListenerIds = mutableListOf<String>()

    init {
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { bindPlaybackEvents() }
        // Binds the playback the container already has at creation.
        bindPlaybackEvents()
    }

    private fun bindPlaybackEvents() {
        // Drops the previous playback's listeners, so a playback change never leaves two playbacks
        // logging. With no playback nothing is bound.
        playbackListenerIds.forEach(this::stopListening)
        playbackListenerIds.clear()
        val playback = container.playback ?: return
        LOGGED_EVENTS.forEach { event ->
            playbackListenerIds.add(listenTo(playback, event.value) {
                Logger.debug(name, "${event.value} at ${playback.position}s of ${playback.duration}s (${playback.source})")
            })
        }
    }

    @Keep
    companion object {
        const val name = "playbackLog"
        private val LOGGED_EVENTS = listOf(
            Event.READY, Event.PLAYING, Event.DID_PAUSE, Event.STALLING, Event.DID_SEEK,
            Event.DID_STOP, Event.DID_COMPLETE, Event.ERROR
        )
        val entry = PluginEntry.Container(name, ::PlaybackLogPlugin)
    }
}
