/*
 * Defines a top-left control button whose click runs a handler supplied by the host. The handler
 * is stored in the companion by onClick(...), and entry reads it when it builds a plugin, so it
 * must be set before the core creates the plugin. On construction the plugin subscribes to the
 * core's active-playback changes. On each change it removes its earlier playback listeners and
 * registers a READY listener on the new playback.
 */
package com.selvoro.player.plugins

import com.selvoro.player.R
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class BackPlugin(core: Core, val onBtnClick: () -> Unit) : ButtonPlugin(core, name) {
    companion object : NamedType {
        override val name = "BackPlugin"

        // Click handler handed to plugins created through entry
        private var onClick: () -> Unit = {}
        /**
         * Returns the companion so the call can be chained into entry. A later call reaches only
         * plugins created after it, because each instance keeps the handler it was given.
         */
        fun onClick(onBtnClick: () -> Unit): Companion = Companion.also { onClick = onBtnClick }
        val entry = PluginEntry.Core(name) { BackPlugin(it, onClick) }
    }

    override val idResourceDrawable: Int
        get() = R.id.plugin_non_playback_button

    override var panel: MediaControl.Element.Panel = MediaControl.Element.Panel.TOP_LEFT

    override val resourceLayout: Int
        get() = R.layout.player_button_plugin

    override val resourceDrawable: Int
        get() = R.drawable.ic_baseline_arrow_back_24

    override fun onClick() {
        // The host handler runs before the base class's click handling.
        onBtnClick.invoke()
        super.onClick()
    }

    private val playbackListenerIds: MutableList<String> = mutableListOf()

    init {
        bindCoreEvents()
    }

    override fun render() {
        super.render()
        show()
    }

    private fun bindCoreEvents() {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            bindPlaybackEvents()
        }
    }

    private fun bindPlaybackEvents() {
        // With no active playback, the current listeners are left in place.
        val playback = core.activePlayback ?: return

        // Removing the previous playback's listeners means each switch leaves exactly one
        // registration, the one on the current playback.
        stopPlaybackListeners()

        playbackListenerIds.add(
            listenTo(playback, Event.READY.value) {

            }
        )
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach(::stopListening)
        playbackListenerIds.clear()
    }
}
