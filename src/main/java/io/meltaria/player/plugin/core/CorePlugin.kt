package io.meltaria.player.plugin.core

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.Plugin

/**
 * A plugin of the [core], built once per core.
 */
open class CorePlugin(val core: Core, name: String = CorePlugin.name) : Plugin(core, name) {
    companion object {
        const val name = "coreplugin"
    }
}
