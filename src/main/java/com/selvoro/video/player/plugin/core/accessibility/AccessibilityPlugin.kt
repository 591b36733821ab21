/*
 * Turns accessibility of the active playback on or off depending on which overlays are showing.
 * Three flags track the media control, the drawer and the language menu. Each show or hide event
 * sets its flag and then calls applyAccessibility. That method disables playback accessibility if
 * any flag is set or the device is Android TV, and enables it otherwise. All flags start false,
 * and nothing is applied until the first of these events arrives.
 */
package com.selvoro.video.player.plugin.core.accessibility

import android.os.Bundle

import com.selvoro.video.player.util.isAndroidTv

import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

/**
 * Plugin that enables playback accessibility only while no overlay is visible
 */
class AccessibilityPlugin(core: Core): CorePlugin(core, name = NAME) {
    /**
     * Each flag holds only the latest event for its overlay. No count is kept, so repeated show
     * events just set the flag again, and a single hide clears it.
     */
    private var mediaControlVisible = false
    private var drawerVisible = false
    private var languageMenuVisible = false

    init {
        listenTo(core, InternalEvent.WILL_SHOW_MEDIA_CONTROL.value) { onWillShowMediaControl(it) }
        listenTo(core, InternalEvent.WILL_HIDE_MEDIA_CONTROL.value) { onWillHideMediaControl(it) }
        // Drawer events come from the player's own InternalEvent, not the Meltaria one used by the
        // other listeners.
        listenTo(core, com.selvoro.video.player.base.InternalEvent.WILL_SHOW_DRAWER.value) { onWillShowDrawer(it) }
        listenTo(core, com.selvoro.video.player.base.InternalEvent.WILL_HIDE_DRAWER.value) { onWillHideDrawer(it) }
        listenTo(core, InternalEvent.OPEN_LANGUAGE_MENU.value) { onOpenLanguageMenu(it) }
        listenTo(core, InternalEvent.CLOSE_LANGUAGE_MENU.value) { onCloseLanguageMenu(it) }
    }

    private fun setDrawerVisible(value: Boolean) {
        drawerVisible = value
        applyAccessibility()
    }

    private fun setLanguageMenuVisible(value: Boolean) {
        languageMenuVisible = value
        applyAccessibility()
    }

    private fun onWillShowDrawer(bundle: Bundle?) {
        setDrawerVisible(true)
    }

    private fun onWillHideDrawer(bundle: Bundle?) {
        setDrawerVisible(false)
    }

    private fun onOpenLanguageMenu(bundle: Bundle?) {
        setLanguageMenuVisible(true)
    }

    private fun onCloseLanguageMenu(bundle: Bundle?) {
        setLanguageMenuVisible(false)
    }

    private fun setMediaControlVisible(value: Boolean) {
        mediaControlVisible = value
        applyAccessibility()
    }

    private fun onWillShowMediaControl(bundle: Bundle?) {
        setMediaControlVisible(true)
    }

    private fun onWillHideMediaControl(bundle: Bundle?) {
        setMediaControlVisible(false)
    }

    private fun applyAccessibility() {
        // Example: the drawer is shown, then the media control, then the drawer hides.
        // mediaControlVisible is still true, so accessibility stays disabled until the media
        // control also hides. On Android TV this branch is taken whatever the flags say.
        if (mediaControlVisible || drawerVisible || languageMenuVisible || isAndroidTv()) {
            // With no active playback the call is skipped but the flag has already changed, so the
            // state only reaches a playback on a later event.
            core.activePlayback?.disableAccessibility()
        } else {
            core.activePlayback?.enableAccessibility()
        }
    }

    companion object {
        private const val NAME = "AccessibilityPlugin"

        val entry = PluginEntry.Core(
            name = NAME,
            factory = ::create
        )

        @JvmStatic
        private fun create(core: Core): CorePlugin {
            return AccessibilityPlugin(core)
        }
    }
}
