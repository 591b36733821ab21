package com.dortavik.multicontent.core.util.player.plugins

import com.selvoro.architecture.DrawableResources
import com.dortavik.multicontent.R
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class ClosePlayerPlugin(core: Core) : ButtonPlugin(core, name) {

    interface Listener {
        fun onClick(id: String?, currentTime: Double?)
    }

    companion object : NamedType {

        val entry = PluginEntry.Core(name = "ClosePlayerPlugin", factory = ::ClosePlayerPlugin)

        override val name = "ClosePlayerPlugin"

        /**
         * The listener lives in the companion, and each instance takes it when it is built. Set it
         * before the plugin is built from entry.
         */
        private var listener: Listener? = null

        fun listener(listener: Listener?): Companion {
            this.listener = listener
            return this
        }
    }

    override val idResourceDrawable get() = R.id.plugin_non_playback_button
    override val resourceDrawable get() = DrawableResources.placeholderDrawable
    override var panel = MediaControl.Element.Panel.TOP_RIGHT
    override val resourceLayout get() = R.layout.player_sample_button_plugin

    private val clickListener = listener

    override fun onClick() {
        // Both arguments are null when there is no active playback. The listener is still called.
        clickListener?.onClick(core.activePlayback?.options?.source,core.activePlayback?.position)
    }

    override fun render() {
        super.render()
        show()
    }

    override fun destroy() {
        super.destroy()
        // Destroying any instance clears the shared listener. Instances built after that report
        // no clicks until listener() is called again.
        listener = null
    }
}
