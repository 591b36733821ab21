/*
 * Toggles the container's playback zoomToFill flag from container zoom events: a ZOOM_OUT event
 * sets it to true and a ZOOM_IN event sets it to false.
 */
package com.selvoro.video.player.plugin.core

import android.os.Bundle

import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

/**
 * Plugin which adjusts the zoomToFill behaviour of playback
 */
class ZoomToFillPlugin(container: Container): ContainerPlugin(container, name = "zoomtofillplugin") {

    init {
        registerListeners()
    }

    private fun registerListeners() {
        listenTo(container, InternalEvent.ZOOM_OUT.value) { onZoomOut(it) }
        listenTo(container, InternalEvent.ZOOM_IN.value) { onZoomIn(it) }
    }

    private fun onZoomIn(bundle: Bundle?) {
        // If the container has no playback when the event arrives, the event is dropped and
        // nothing is kept for a later playback.
        container.playback?.let {
            it.zoomToFill = false
        }
    }

    private fun onZoomOut(bundle: Bundle?) {
        container.playback?.let {
            it.zoomToFill = true
        }
    }

    companion object {
        /**
         * The factory builds one plugin per container, and its listeners are attached in the
         * constructor.
         */
        val entry = PluginEntry.Container(
            name = "zoomtofillplugin",
            factory = ::ZoomToFillPlugin
        )
    }
}
