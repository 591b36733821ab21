/*
 * Gives modal plugins a detail view and a way to ask the core to close it.
 */
package com.selvoro.video.player.plugin.control.modal

import android.os.Bundle
import android.view.View
import com.selvoro.video.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.core.OverlayPlugin

abstract class OverlayModalPlugin constructor(
    core: Core,
    name: String
) : OverlayPlugin(core, name) {

    abstract val detailView: View?

    fun closePluginMainView() {
        // The HashMap wraps detailView under the key "pluginView" so the bundle can carry it as a
        // Serializable.
        core.trigger(
            InternalEvent.CLOSE_MODAL_PLUGIN.value,
            Bundle().apply { putSerializable("pluginView", hashMapOf("pluginView" to detailView)) },
        )
    }
}
