/*
 * Container plugin that lets a VolumeButtonListener mute or unmute the current playback, and calls
 * the listener's dismiss once a playback reports READY. Construction registers the plugin with the
 * listener and follows playback changes, and each change moves the READY subscription to the new
 * playback. destroy detaches the plugin from the listener before the base teardown.
 */
package com.selvoro.rentenex.ui.consumption.buttons.volume.plugin

import androidx.annotation.Keep
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Container
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import io.meltaria.player.plugin.core.CorePlugin

class VolumePlugin(
    container: Container,
    private val observable: VolumeButtonListener?
) : ContainerPlugin(container, name = VolumePlugin.name), VolumePlugin2 {

    /**
     * Ids returned by listenTo, kept so stale READY subscriptions can be stopped; empty until the
     * first playback change.
     */
    private val subscriptions = mutableListOf<String>()

    @Keep
    companion object : NamedType {
        private const val TAG = "VolumePlugin"
        override val name: String
            get() = TAG

        // Each container gets its own plugin, and all of them share this one listener.
        fun build(observable: VolumeButtonListener): PluginEntry.Container =
            PluginEntry.Container(name, { VolumePlugin(it, observable) })
    }

    init {
        observable?.attachPlugin(this)
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) {
            handlePlaybackChange()
        }
    }

    // Re-subscribes to the READY event of the current playback, dropping earlier subscriptions.
    private fun handlePlaybackChange() {
        val playback = container.playback ?: return
        subscriptions.forEach {
            stopListening(it)
        }
        subscriptions.clear()
        subscriptions.add(listenTo(playback, Event.READY.value) {
            observable?.dismiss()
        })
    }

    override fun destroy() {
        observable?.detachPlugin(this)
        super.destroy()
    }

    override fun mute() {
        val playback = container.playback ?: return
        playback.setVolume(0.0f)
    }

    /**
     * Restores full volume 1.0, not an earlier level; mute and unmute do nothing without a
     * playback.
     */
    override fun unmute() {
        val playback = container.playback ?: return
        playback.setVolume(1.0f)
    }

}
