/*
 * Media control button in the bottom right that toggles fullscreen by triggering an event on the
 * core. It shows the enter or exit icon and description according to the core's fullscreen state.
 * A click does not change the icon itself: the icon changes when the core reports entering or
 * leaving fullscreen, and on render.
 */
package com.selvoro.video.player.plugin.control

import android.widget.ImageView
import androidx.annotation.Keep
import com.selvoro.video.player.R
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.FullscreenButton
import io.meltaria.player.plugin.control.MediaControl

/**
 * Asks the host to enter fullscreen, or to leave it when the core is in fullscreen already.
 */
@Keep
class AndyFullscreenButton(core: Core) : ButtonPlugin(core, name) {

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.BOTTOM_RIGHT

    override val idResourceDrawable: Int
        get() = R.id.player_control_button_image

    /**
     * Read each time, so it follows the core state at the moment of drawing.
     */
    override val resourceDrawable: Int
        get() = if (isFullscreen) R.drawable.exo_icon_fullscreen_exit else R.drawable.exo_icon_fullscreen_enter

    override val resourceLayout: Int
        get() = R.layout.player_control_button

    private val isFullscreen: Boolean
        get() = core.fullscreenState == Core.FullscreenState.FULLSCREEN

    init {
        listenTo(core, InternalEvent.DID_ENTER_FULLSCREEN.value) { updateIcon() }
        listenTo(core, InternalEvent.DID_EXIT_FULLSCREEN.value) { updateIcon() }
    }

    private fun updateIcon() {
        (view.findViewById(idResourceDrawable) as? ImageView)?.apply {
            setImageResource(resourceDrawable)
            // The description names the action a tap takes, like the icon.
            contentDescription = applicationContext.getString(
                if (isFullscreen) R.string.player_control_fullscreen_exit else R.string.player_control_fullscreen_enter
            )
        }
    }

    override fun onClick() {
        // Only triggers the request, so isFullscreen stays as it was until the core's state
        // changes.
        core.trigger(if (isFullscreen) Event.EXIT_FULLSCREEN.value else Event.REQUEST_FULLSCREEN.value)
    }

    override fun render() {
        super.render()
        updateIcon()
    }

    @Keep
    companion object {
        /**
         * Takes the name of the player's FullscreenButton.
         */
        const val name = FullscreenButton.name
        val entry = PluginEntry.Core(name, ::AndyFullscreenButton)
    }
}
