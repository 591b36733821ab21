/*
 * Defines a bottom-right button that switches the active playback between full volume and silence
 * and changes its icon to match. The muted flag belongs to each plugin instance and starts false,
 * so construction sets any active playback to volume 1.
 */
package com.selvoro.player.plugins

import androidx.appcompat.widget.AppCompatImageButton
import com.selvoro.player.R
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class MutePlugin(core: Core) : ButtonPlugin(core, name) {
    companion object : NamedType {
        override val name = "MutePlugin"

        val entry = PluginEntry.Core(name) { MutePlugin(it) }
    }

    override val idResourceDrawable: Int
        get() = R.id.plugin_non_mute_button

    override var panel: MediaControl.Element.Panel = MediaControl.Element.Panel.BOTTOM_RIGHT

    override val resourceLayout: Int
        get() = R.layout.player_mute_button_plugin

    override val resourceDrawable: Int
        get() = R.drawable.ic_baseline_volume_up_24

    private var muted = false

    override fun onClick() {
        // Without an active playback the click is ignored completely: the flag does not flip and
        // the base click handling is skipped.
        val playback = core.activePlayback ?: return
        // The button is looked up in the core's view by this id. If it is not found, the volume
        // still changes but the icon stays the same.
        val btn = core.view?.findViewById<AppCompatImageButton>(this.idResourceDrawable)

        if (!muted) {
            playback.setVolume(0f)
            btn?.setImageResource(R.drawable.ic_baseline_volume_off_24)
        } else {
            playback.setVolume(1f)
            btn?.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }

        // Example: starting unmuted, the first click sets volume 0 and shows the off icon, leaving
        // muted true. The second click restores volume 1 and the up icon.
        muted = !muted

        super.onClick()
    }

    override fun render() {
        super.render()
        show()
    }

    init {
        core.activePlayback?.setVolume(if (muted) 0f else 1f)
    }
}
