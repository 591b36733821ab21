/*
 * Shows a top-left back button while the player is fullscreen or the isBackButtonEnable option is
 * on. Visibility is re-checked on entering or leaving fullscreen, on option updates and in
 * render(). A tap reads the fullscreen state at that moment to choose between leaving fullscreen
 * and sending BACK_BUTTON_EVENT to the host through the core.
 */
package com.selvoro.video.player.plugin.control

import android.widget.ImageView
import androidx.annotation.Keep
import com.selvoro.video.player.R
import com.selvoro.video.player.extensions.isBackButtonEnable
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

/**
 * Back button at the top left, shown in fullscreen or when the back button option is on. In
 * fullscreen a tap leaves fullscreen; otherwise it asks the host to go back.
 */
@Keep
class MobileBackButtonPlugin(core: Core) : ButtonPlugin(core, name) {

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.TOP_LEFT

    override val idResourceDrawable: Int
        get() = R.id.player_control_button_image

    override val resourceDrawable: Int
        get() = R.drawable.exo_ic_chevron_left

    override val resourceLayout: Int
        get() = R.layout.player_control_button

    /**
     * Read from the core on every access, so visibility and the click handler both use the current
     * state.
     */
    private val isFullscreen: Boolean
        get() = core.fullscreenState == Core.FullscreenState.FULLSCREEN

    init {
        listenTo(core, InternalEvent.DID_ENTER_FULLSCREEN.value) { updateVisibility() }
        listenTo(core, InternalEvent.DID_EXIT_FULLSCREEN.value) { updateVisibility() }
        listenTo(core, InternalEvent.DID_UPDATE_OPTIONS.value) { updateVisibility() }
    }

    private fun updateVisibility() {
        // For example, with the option off the button hides as soon as DID_EXIT_FULLSCREEN
        // arrives; with it on, the button stays.
        if (isFullscreen || core.options.isBackButtonEnable) show() else hide()
    }

    override fun onClick() {
        if (isFullscreen) {
            core.trigger(Event.EXIT_FULLSCREEN.value)
        } else {
            // Outside fullscreen the plugin does no navigation itself; a listener on the core for
            // this event must handle it.
            core.trigger(BACK_BUTTON_EVENT)
        }
    }

    override fun render() {
        // The image lookup runs after super.render(). The safe cast skips the spoken label when no
        // ImageView has that id.
        super.render()
        (view.findViewById(idResourceDrawable) as? ImageView)?.contentDescription =
            applicationContext.getString(R.string.player_control_back)
        updateVisibility()
    }

    @Keep
    companion object {
        const val name = "mobileBackButtonPlugin"
        /**
         * Listeners match this exact string, so changing it breaks every host that listens for the
         * back tap.
         */
        const val BACK_BUTTON_EVENT = "andyPlayer:didTouchBackButton"
        val entry = PluginEntry.Core(name, ::MobileBackButtonPlugin)
    }
}
