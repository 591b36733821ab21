/*
 * Defines a top-right share button whose click runs a handler supplied by the host. The handler is
 * stored in the companion by onClick(...), and entry reads it when it builds a plugin, so it must
 * be set before the core creates the plugin. The plugin follows the core's active-playback
 * changes. On each change it drops its earlier playback listeners and registers a READY listener
 * on the new playback.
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

class SharePlugin(core: Core, val onBtnClick: () -> Unit) : ButtonPlugin(core, name) {
    companion object : NamedType {
        override val name = "SharePlugin"

        // Click handler handed to plugins created through entry
        private var onClick: () -> Unit = {}
        /**
         * Returns the companion for chaining into entry. Each instance keeps the handler that was
         * set when it was built.
         */
        fun onClick(onBtnClick: () -> Unit): Companion = Companion.also { onClick = onBtnClick }
        val entry = PluginEntry.Core(name) { SharePlugin(it, onClick) }
    }

    override val idResourceDrawable: Int
        get() = R.id.plugin_non_playback_button

    override var panel: MediaControl.Element.Panel = MediaControl.Element.Panel.TOP_RIGHT

    override val resourceLayout: Int
        get() = R.layout.player_button_plugin

    override val resourceDrawable: Int
        get() = R.drawable.ic_baseline_share_24

    override fun onClick() {
        // Here the base click handling runs first and the host handler second, the reverse of the
        // back button.
        super.onClick()
        onBtnClick.invoke()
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
        // With no active playback, the current listeners stay registered.
        val playback = core.activePlayback ?: return

        // Clearing first keeps one registration, on the current playback only.
        stopPlaybackListeners()

        playbackListenerIds.add(
            listenTo(playback, Event.READY.value) {
            }
        )
    }

    private fun stopPlaybackListeners() {
        // Each stored id is passed to stopListening, and the list is then emptied so those ids are
        // not stopped a second time.
        playbackListenerIds.forEach(::stopListening)
        playbackListenerIds.clear()
    }
}
