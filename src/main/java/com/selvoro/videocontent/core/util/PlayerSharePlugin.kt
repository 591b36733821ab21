/*
 * Adds a share button to the top-right panel of the media control, the same panel the cast button
 * uses, and forwards clicks to a listener stored in the companion object. withListener sets the
 * listener and returns the companion for chaining.
 */
package com.selvoro.videocontent.core.util

import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.LayoutIds
import com.selvoro.videocontent.ViewIds
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class PlayerSharePlugin(core: Core): ButtonPlugin(core, name) {

    companion object: NamedType {
        const val ORDER = 8
        override val name = "playerSharePlugin"
        val entry = PluginEntry.Core(name) { PlayerSharePlugin(it) }
        /**
         * All instances share this field, and the most recent withListener call replaces any
         * earlier one.
         */
        private var listener: Listener? = null

        fun withListener(listener: Listener?): Companion {
            Companion.listener = listener
            return this
        }
    }

    interface Listener {
        fun onTriggered()
    }

    override var panel = MediaControl.Element.Panel.TOP_RIGHT

    override val resourceLayout: Int get() {
        return LayoutIds.player_plugin_share_button
    }

    override val idResourceDrawable: Int get() {
        return ViewIds.plugin_share_button
    }

    override val resourceDrawable: Int get() {
        return DrawableIds.ic_baseline_share_24
    }

    override fun render() {
        super.render()

        this.show()
    }

    override fun onClick() {
        listener?.onTriggered()
    }

    /**
     * The base teardown runs first, and then the shared listener is cleared.
     */
    override fun destroy() {
        super.destroy()
        listener = null
    }
}
