/*
 * When a container's playback is about to play live media at a negative position, seeks it to the
 * live position. Each playback change on the container detaches the WILL_PLAY listener from the
 * previous playback and attaches one to the current playback, so only one playback is watched at a
 * time.
 */
package com.selvoro.video.player.plugin.container

import androidx.annotation.Keep
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

@Keep
class PauseTooLongPlugin(container: Container) : ContainerPlugin(container, name = name) {
    @Keep
    companion object {
        const val name = "pauseTooLongPlugin"
        val entry = PluginEntry.Container(name) { PauseTooLongPlugin(it) }
    }

    /**
     * Holds only the ids for the current playback and is cleared on each change.
     */
    private val playbackListenerIds: MutableList<String> = mutableListOf()

    init {
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { handlePlaybackChange() }
    }

    private fun handlePlaybackChange() {
        stopPlaybackListeners()
        container.playback?.let { playback ->
            playbackListenerIds.addAll(
                listOf(
                    listenTo(
                        playback,
                        Event.WILL_PLAY.value
                    ) { handlerWillPlayEvent() }
                )
            )
        }
    }

    /**
     * Reads container.playback when the event fires; LIVE at position -5 seeks, while position 0
     * or non-live media does nothing.
     */
    private fun handlerWillPlayEvent() {
        container.playback?.let { playback ->
            if (playback.mediaType == Playback.MediaType.LIVE && playback.position < 0) {
                playback.seekToLivePosition()
            }
        }
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach { stopListening(it) }
        playbackListenerIds.clear()
    }
}
