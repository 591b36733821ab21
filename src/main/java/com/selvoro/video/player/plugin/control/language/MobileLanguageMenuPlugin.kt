/*
 * Pauses VOD playback while the language menu is open and resumes it on a fade-out close, but only
 * if the menu caused the pause. The pausedByMenu flag is set by open from pause()'s result and
 * cleared by closeWithFadeOut after resuming. requestClose and a new source load clear it without
 * resuming. The menu content is chosen from a layout-size string resource.
 */
package com.selvoro.video.player.plugin.control.language

import android.view.View
import androidx.annotation.Keep
import com.selvoro.video.player.R
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry

class MobileLanguageMenuPlugin(core: Core) :
    BaseLanguageMenuPlugin(core), LanguageMenuContent.LanguageMenuListener {
    // True when opening the menu paused a VOD playback, so closing it resumes playback
    private var pausedByMenu = false

    @Keep
    companion object {
        val entry: PluginEntry.Core = PluginEntry.Core("mobileLanguageMenuPlugin") {
            MobileLanguageMenuPlugin(it)
        }
    }

    init {
        // refreshForPlayback is called on resize only while the menu view is visible.
        listenTo(core, Event.DID_RESIZE.value) {
            if (view.visibility == View.VISIBLE)
                refreshForPlayback()
        }
        listenTo(core, InternalEvent.WILL_LOAD_SOURCE.value) {
            // A pause from the previous media must not cause play on the new source.
            pausedByMenu = false
        }
    }

    private fun pauseVodForMenu() {
        core.activePlayback?.let { playback ->
            if (playback.mediaType == Playback.MediaType.VOD) {
                // The flag takes pause()'s Boolean result, so it is true only when the pause
                // reports success.
                pausedByMenu = playback.pause()
            }
        }
    }

    private fun resumeVodForMenu() {
        core.activePlayback?.let { playback ->
            if (playback.mediaType == Playback.MediaType.VOD && pausedByMenu) {
                playback.play()
                pausedByMenu = false
            }
        }
    }

    override fun closeWithFadeOut() {
        resumeVodForMenu()
        super.closeWithFadeOut()
    }

    override fun requestClose() {
        // The flag is cleared before the parent runs, so if this path reaches closeWithFadeOut,
        // playback is not resumed.
        pausedByMenu = false
        super.requestClose()
    }

    override fun open() {
        pauseVodForMenu()
        super.open()
    }

    override fun createMenu(playback: Playback): LanguageMenuContent {
        // "small" picks SmallLanguageMenu, and any other value falls back to MediumLanguageMenu.
        return when (applicationContext.resources.getString(R.string.language_layout_size)) {
            "small" -> SmallLanguageMenu(core, playback, this)
            else -> MediumLanguageMenu(core, playback, this)
        }
    }
}
