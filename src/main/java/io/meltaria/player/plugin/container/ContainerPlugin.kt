package io.meltaria.player.plugin.container

import io.meltaria.player.components.Container
import io.meltaria.player.plugin.Plugin

/**
 * A plugin of one [container], built for each new container; it has no view of its own.
 */
open class ContainerPlugin(val container: Container, name: String) : Plugin(container, name) {
    override val view: android.view.View? = null
}
