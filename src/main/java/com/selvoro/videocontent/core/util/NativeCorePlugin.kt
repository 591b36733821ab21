/*
 * Tracks media-control visibility and fullscreen changes from the player core and reports them to
 * ContentListeners as a boolean. Each handler runs on a core event registered in init. Only a
 * media-control show outside fullscreen reports true, and every other event reports false. The
 * same show event also records whether the current video is portrait, which isPortrait then
 * returns.
 */
package com.selvoro.videocontent.core.util

import android.os.Bundle
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class NativeCorePlugin(core: Core): CorePlugin(core, name = CorePlugin.name) {

    companion object {
        const val ORDER = 8
        val entry = PluginEntry.Core("NativeCorePlugin") { NativeCorePlugin(it) }
        /**
         * This is static, so isPortrait reflects the last show event from whichever instance
         * handled it.
         */
        private var portrait = false

        fun isPortrait() = portrait

    }

    private var inFullscreen = false

    init {

        listenTo(core, InternalEvent.WILL_SHOW_MEDIA_CONTROL.value) { bundle ->
            onWillShowMediaControl(core, this, bundle) }
        listenTo(core, InternalEvent.WILL_HIDE_MEDIA_CONTROL.value) { bundle ->
            onWillHideMediaControl(bundle) }
        listenTo(core, InternalEvent.DID_ENTER_FULLSCREEN.value) { bundle ->
            onDidEnterFullscreen(this, bundle) }
        listenTo(core, InternalEvent.DID_EXIT_FULLSCREEN.value) { bundle ->
            onDidExitFullscreen(this, bundle) }
    }

    private fun onWillShowMediaControl(core: Core, plugin: NativeCorePlugin, bundle: Bundle?) {

        val playback = core.activePlayback
        // A missing playback counts as 0, and 0 < 0 gives landscape. A 720x1280 video gives
        // portrait, and a square 1080x1080 video does not.
        if ((playback?.videoWidth ?: 0) < (core.activePlayback?.videoHeight ?: 0))
            portrait = true
        else {
            portrait = false
        }

        // Portrait is set before this check, so it stays current even in fullscreen.
        if(plugin.inFullscreen) return

        ContentListeners.INSTANCE.notifyListeners(true)
    }

    private fun onWillHideMediaControl(bundle: Bundle?) {
        ContentListeners.INSTANCE.notifyListeners(false)
    }

    private fun onDidEnterFullscreen(plugin: NativeCorePlugin, bundle: Bundle?) {
        plugin.inFullscreen = true
        ContentListeners.INSTANCE.notifyListeners(false)
    }

    private fun onDidExitFullscreen(plugin: NativeCorePlugin, bundle: Bundle?) {
        plugin.inFullscreen = false
        ContentListeners.INSTANCE.notifyListeners(false)
    }
}
