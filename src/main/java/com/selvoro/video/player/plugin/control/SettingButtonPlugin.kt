/*
 * Shows a settings button in the bottom-right media control panel, but only when the active
 * playback is VOD or LIVE, offers more than one audio or subtitle track, and the loaded video is
 * not marked smart mosaic. Whenever the core changes its active container or playback, the old
 * listeners are dropped and new ones are bound to the current object. The container listener
 * closes the menus when a new source loads. The playback listeners re-check visibility when tracks
 * are found, hide the button on complete or stop, and read the smart mosaic flag from loaded
 * resources.
 */
package com.selvoro.video.player.plugin.control

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.R
import com.selvoro.video.player.plugin.container.VideoInfo2
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

@Keep
open class SettingButtonPlugin(core: Core) : ButtonPlugin(core, name) {

    override var panel = MediaControl.Element.Panel.BOTTOM_RIGHT

    /**
     * Ids of listeners on the current playback, kept so a rebind or destroy can stop them before
     * new ones are added.
     */
    private val playbackListenerIds: MutableList<String> = arrayListOf()

    private val containerListenersIds: MutableList<String> = arrayListOf()

    /**
     * Only updateSmartMosaicValue assigns this, so the value carries across playback changes until
     * a bundle with videoInfo replaces it.
     */
    private var isSmartMosaic = false

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value) { bindContainerEvents() }
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { onPlaybackChange() }
    }

    override val idResourceDrawable = R.id.setting_button

    override val resourceDrawable = R.drawable.ic_settings

    override val resourceLayout = R.layout.settings_button_plugin

    /**
     * Reports the touch first, then opens the language menu and announces that settings opened.
     */
    override fun onClick() {
        core.trigger(InternalEvent.DID_TOUCH_MEDIA_CONTROL.value)
        core.trigger(InternalEvent.OPEN_LANGUAGE_MENU.value)
        core.trigger(com.selvoro.video.player.base.InternalEvent.DID_OPEN_SETTINGS.value)
    }

    private fun bindContainerEvents() {
        stopContainerListeners()

        // With no active container, nothing is bound and the id list stays empty.
        core.activeContainer?.also { container ->
            containerListenersIds.add(
                listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) {
                    core.trigger(InternalEvent.CLOSE_LANGUAGE_MENU.value)
                    core.trigger(com.selvoro.video.player.base.InternalEvent.DID_CLOSE_SETTINGS.value)
                }
            )
        }
    }

    private fun bindPlaybackEvents() {
        stopPlaybackListeners()

        core.activePlayback?.also { playback ->
            playbackListenerIds.addAll(
                listOf(
                    listenTo(playback, InternalEvent.DID_FIND_SUBTITLE.value) {
                        handleMediaOptions()
                    },
                    listenTo(playback, InternalEvent.DID_FIND_AUDIO.value) {
                        handleMediaOptions()
                    },
                    listenTo(playback, Event.DID_COMPLETE.value) { hide() },
                    listenTo(playback, Event.DID_STOP.value) { hide() },
                    listenTo(playback, com.selvoro.video.player.base.InternalEvent.DID_LOAD_RESOURCE.value) { options ->
                        updateSmartMosaicValue(options)
                    }
                )
            )
        }
    }

    /**
     * A null bundle, or one without a "videoInfo" parcelable, leaves the flag as it was.
     */
    fun updateSmartMosaicValue(bundle: Bundle?) {
        bundle?.also { options ->
            options.getParcelable<VideoInfo2>("videoInfo")?.also {
                isSmartMosaic = it.isSmartMosaicEnabled
            }
        }
    }

    private fun handleMediaOptions() {
        if (core.activePlayback != null) {
            if (canBeVisible()) {
                show()
            }
        }
    }

    /**
     * Either list must hold two or more entries: one audio and two subtitles gives true, but one
     * of each gives false.
     */
    private fun hasMoreThanOneMediaOptionAvailable(playback: Playback): Boolean {
        val availableAudios = playback.availableAudios.size > 1
        val availableSubtitles = playback.availableSubtitles.size > 1

        return availableAudios || availableSubtitles
    }

    /**
     * Hiding first means the button reappears only if the new playback qualifies; listeners are
     * then moved to that playback.
     */
    private fun onPlaybackChange() {
        hide()
        handleMediaOptions()
        bindPlaybackEvents()
    }

    private fun stopContainerListeners() {
        for (id in containerListenersIds) {
            stopListening(id)
        }

        containerListenersIds.clear()
    }

    private fun stopPlaybackListeners() {
        for (id in playbackListenerIds) {
            stopListening(id)
        }

        playbackListenerIds.clear()
    }

    /**
     * All three conditions must hold, and with no active playback the result is false.
     */
    protected fun canBeVisible(): Boolean {
        var visible = false

        core.activePlayback?.also {
            val mediaType =
                it.mediaType == Playback.MediaType.VOD || it.mediaType == Playback.MediaType.LIVE

            if (hasMoreThanOneMediaOptionAvailable(it) && mediaType && !isSmartMosaic) {
                visible = true
            }
        }

        return visible
    }

    override fun destroy() {
        stopPlaybackListeners()
        super.destroy()
    }

    @Keep
    companion object {

        const val name = "settingButton"

        /**
         * The factory builds a new plugin for the given core, registered under the same name
         * passed to ButtonPlugin.
         */
        val entry = PluginEntry.Core(name) { core -> SettingButtonPlugin(core) }
    }
}
