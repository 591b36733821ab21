package com.selvoro.video.player.plugin.control

import android.view.View
import androidx.annotation.Keep
import com.selvoro.video.player.R
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.MediaControl

/**
 * An empty control at the top right that holds the place of the fullscreen button's row while the
 * player is in fullscreen, so the top controls keep their positions.
 */
@Keep
class FullscreenPlaceholderPlugin(core: Core) : MediaControl.Element(core, name) {

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.TOP_RIGHT

    override val view: View by lazy {
        View(applicationContext).apply {
            val size = applicationContext.resources.getDimensionPixelSize(R.dimen.player_control_placeholder_size)
            minimumWidth = size
            minimumHeight = size
        }
    }

    init {
        listenTo(core, InternalEvent.DID_ENTER_FULLSCREEN.value) { updateVisibility() }
        listenTo(core, InternalEvent.DID_EXIT_FULLSCREEN.value) { updateVisibility() }
    }

    private fun updateVisibility() {
        if (core.fullscreenState == Core.FullscreenState.FULLSCREEN) show() else hide()
    }

    override fun render() {
        updateVisibility()
    }

    @Keep
    companion object {
        const val name = "fullscreenPlaceholderPlugin"
        val entry = PluginEntry.Core(name, ::FullscreenPlaceholderPlugin)
    }
}
