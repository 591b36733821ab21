/*
 * Lets a drawer plugin get its touch handler from a factory instead of building one. The default
 * factory binds a DefaultDrawerInteractionHandler to the plugin's view and the core.
 */
package com.selvoro.video.player.plugin.core.drawer

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.core.UICorePlugin

/**
 * Turns touches on a drawer's view into the core's drawer gestures.
 */
interface DrawerInteractionHandler {
    /**
     * Turns touch on and lets a single tap count as a swipe up.
     */
    fun enableTapToExpand()
    fun enableTouch()
    /**
     * Turns touch and tap-to-expand off together.
     */
    fun disableTouch()
}

interface DrawerInteractionHandlerFactory {
    fun createInteractionHandler(plugin: UICorePlugin, core: Core): DrawerInteractionHandler
}

class DefaultDrawerInteractionHandlerFactory : DrawerInteractionHandlerFactory {
    override fun createInteractionHandler(plugin: UICorePlugin, core: Core): DrawerInteractionHandler =
        DefaultDrawerInteractionHandler(plugin, core)
}
