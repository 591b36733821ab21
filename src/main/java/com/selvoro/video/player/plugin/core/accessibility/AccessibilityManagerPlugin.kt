/*
 * Copies the system's touch exploration state into core.options.isAccessibilityEnabled. The value
 * is read each time a source is about to load. It is also pushed whenever the system reports a
 * change through a listener that is registered at construction and removed in destroy. Both paths
 * go through updateOptions, which writes the options back to the core.
 */
package com.selvoro.video.player.plugin.core.accessibility

import android.content.Context
import android.os.Bundle
import android.view.accessibility.AccessibilityManager

import com.selvoro.video.player.extensions.isAccessibilityEnabled

import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class AccessibilityManagerPlugin(core: Core) : CorePlugin(core, name = NAME) {

    /**
     * Null when the service lookup gives nothing of this type. Then no listener is registered, and
     * every source load reports accessibility as disabled.
     */
    private val accessibilityManager = applicationContext.getSystemService(
        Context.ACCESSIBILITY_SERVICE
    ) as? AccessibilityManager
    /**
     * Kept in a field so that destroy can remove the same instance that init added.
     */
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener { onTouchExplorationChanged(it) }

    init {
        accessibilityManager?.addTouchExplorationStateChangeListener(touchExplorationListener)
        listenTo(core, InternalEvent.WILL_LOAD_SOURCE.value) { onWillLoadSource(it) }
    }

    private fun onTouchExplorationChanged(enabled: Boolean) {
        updateOptions(enabled)
    }


    override fun destroy() {
        super.destroy()
        accessibilityManager?.removeTouchExplorationStateChangeListener(touchExplorationListener)
    }

    private fun onWillLoadSource(bundle: Bundle?) {
        // A missing manager counts as touch exploration being off.
        updateOptions(accessibilityManager?.isTouchExplorationEnabled ?: false)
    }

    private fun updateOptions(enabled: Boolean) {
        val options = core.options
        options.isAccessibilityEnabled = enabled
        // Assigning core.options again after the change makes the core's setter run, which
        // mutating the object alone would not do.
        core.options = options
    }

    companion object {
        private const val NAME = "AccessibilityManagerPlugin"

        val entry = PluginEntry.Core(
            name = NAME,
            factory = ::create
        )

        @JvmStatic
        private fun create(core: Core): CorePlugin {
            return AccessibilityManagerPlugin(core)
        }
    }
}
