/*
 * Reuses ForwardQuickSeekPlugin's quick seek logic with backward set to true, under its own plugin
 * name. This class only changes placement, icon and layout.
 */
package com.selvoro.video.player.plugin.control

import androidx.annotation.Keep
import com.selvoro.video.player.R
import com.selvoro.video.player.plugin.core.quickseek.QuickSeekManager
import com.selvoro.video.player.util.AccessibilityAnnouncer
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.MediaControl

/**
 * The quick seek button of [ForwardQuickSeekPlugin] in the other direction: on the left, seeking back.
 */
@Keep
class BackwardQuickSeekPlugin(
    core: Core,
    manager: QuickSeekManager = QuickSeekManager(),
    viewAccessibilityCompat: AccessibilityAnnouncer = AccessibilityAnnouncer()
) :
    ForwardQuickSeekPlugin(core, manager, viewAccessibilityCompat, backward = true, name = BackwardQuickSeekPlugin.name) {

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.CENTER_LEFT

    override val idResourceDrawable: Int
        get() = R.id.player_control_button_image

    /**
     * The rewind icon is fixed and does not change with state.
     */
    override val resourceDrawable: Int
        get() = R.drawable.exo_icon_rewind

    override val resourceLayout: Int
        get() = R.layout.player_control_button

    @Keep
    companion object {
        /**
         * This name goes to the base class through the constructor's name argument.
         */
        const val name = "backwardQuickSeekPlugin"
        val entry = PluginEntry.Core(name, ::BackwardQuickSeekPlugin)
    }
}
