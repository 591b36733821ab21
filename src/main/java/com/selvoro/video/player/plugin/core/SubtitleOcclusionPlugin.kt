/*
 * Tracks whether the media control, the drawer and the language menu are showing. After each show
 * or hide event, it tells every playback in the core's containers whether it is occluded. Each
 * event updates one flag and recomputes the result from all three, so only the latest state of
 * each flag matters, not the order of events.
 */
package com.selvoro.video.player.plugin.core

import android.os.Bundle
import com.selvoro.video.player.device.PlayerInfo
import com.selvoro.video.player.di.SharedDependencyGraph
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class SubtitleOcclusionPlugin(
    core: Core,
    private val platformInfo: PlayerInfo =
        SharedDependencyGraph.dependencies.getValue(PlayerInfo::class).invoke() as PlayerInfo
) : CorePlugin(core, name = "SubtitleOcclusionPlugin") {

    companion object {
        val entry = PluginEntry.Core("SubtitleOcclusionPlugin") { SubtitleOcclusionPlugin(it) }
    }

    /**
     * All three flags start false, so nothing is occluded until a show or open event arrives.
     */
    private var mediaControlVisible = false
    private var drawerVisible = false
    private var languageMenuVisible = false

    init {
        listenTo(core, InternalEvent.WILL_SHOW_MEDIA_CONTROL.value, ::onWillShowMediaControl)
        listenTo(core, InternalEvent.WILL_HIDE_MEDIA_CONTROL.value, ::onWillHideMediaControl)
        // The drawer events come from the player's own InternalEvent, not Meltaria's. The full name
        // keeps the two apart.
        listenTo(core, com.selvoro.video.player.base.InternalEvent.WILL_SHOW_DRAWER.value, ::onWillShowDrawer)
        listenTo(core, com.selvoro.video.player.base.InternalEvent.WILL_HIDE_DRAWER.value, ::onWillHideDrawer)
        listenTo(core, InternalEvent.OPEN_LANGUAGE_MENU.value, ::onOpenLanguageMenu)
        listenTo(core, InternalEvent.CLOSE_LANGUAGE_MENU.value, ::onCloseLanguageMenu)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWillShowMediaControl(bundle: Bundle?) {
        setMediaControlVisible(true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWillHideMediaControl(bundle: Bundle?) {
        setMediaControlVisible(false)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWillShowDrawer(bundle: Bundle?) {
        setDrawerVisible(true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWillHideDrawer(bundle: Bundle?) {
        setDrawerVisible(false)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onOpenLanguageMenu(bundle: Bundle?) {
        setLanguageMenuVisible(true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseLanguageMenu(bundle: Bundle?) {
        setLanguageMenuVisible(false)
    }

    private fun setDrawerVisible(value: Boolean) {
        drawerVisible = value
        updatePlaybackOcclusion()
    }

    private fun setLanguageMenuVisible(value: Boolean) {
        languageMenuVisible = value
        updatePlaybackOcclusion()
    }

    private fun setMediaControlVisible(value: Boolean) {
        mediaControlVisible = value
        updatePlaybackOcclusion()
    }

    private fun updatePlaybackOcclusion() {
        val isMobile = platformInfo.deviceType == "mobile"
        // The drawer occludes on every device, while the media control and language menu occlude
        // only on mobile. For example, with the language menu open on a non-mobile device and the
        // drawer hidden, the result is false.
        val isOccluded = (mediaControlVisible && isMobile) ||
            drawerVisible ||
            (languageMenuVisible && isMobile)
        // Containers with no playback are skipped, and the value is sent on every event, even when
        // it has not changed.
        core.containers.mapNotNull { it.playback }.forEach { it.onPlaybackOcclusionChanged(isOccluded) }
    }
}
