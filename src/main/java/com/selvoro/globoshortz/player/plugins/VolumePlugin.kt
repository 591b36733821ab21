/*
 * A container plugin that applies the shared volume state to whichever playback the container
 * currently holds. On creation it adds itself as the observable's observer. When notified, it sets
 * the playback volume to 1 or 0. On each playback change it moves its READY listener to the new
 * playback, so the stored state is re-applied once that playback is ready. destroy detaches the
 * observer before the base cleanup.
 */
package com.selvoro.globoshortz.player.plugins

import androidx.annotation.Keep
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Container
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import io.meltaria.player.plugin.core.CorePlugin
import com.selvoro.globoshortz.player.plugins.VolumeObserver
import com.selvoro.globoshortz.player.plugins.VolumeObservable

class VolumePlugin(
    container: Container,
    private val observable: VolumeObservable?,
) : ContainerPlugin(container, name = VolumePlugin.name), VolumeObserver {

    /**
     * Holds at most one id, the READY listener on the current playback, so earlier playbacks no
     * longer trigger applyVolumeStatus.
     */
    private val subscriptions = mutableListOf<String>()

    init {
        observable?.addObserver(this)
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { handlePlaybackChange() }
    }

    private fun handlePlaybackChange() {
        // With no playback, the previous READY subscription is left in place.
        val currentPlayback = container.playback ?: return
        subscriptions.forEach { subscription -> stopListening(subscription) }
        subscriptions.clear()
        val subscription = listenTo(currentPlayback, Event.READY.value) {
            observable?.applyVolumeStatus()
        }

        subscriptions.add(subscription)
    }

    override fun destroy() {
        observable?.removeObserver(this)
        super.destroy()
    }

    override fun onVolumeOn() {
        container.playback?.setVolume(1f)
    }

    override fun onVolumeOff() {
        container.playback?.setVolume(0f)
    }

    @Keep
    companion object : NamedType {
        private val pluginName = "VolumePlugin"
        override val name: String
            get() = pluginName

        /**
         * The factory makes a new VolumePlugin for each Container it receives, all sharing the
         * same observable.
         */
        fun build(observable: VolumeObservable): PluginEntry.Container {
            return PluginEntry.Container(name) { VolumePlugin(it, observable) }
        }
    }
}
