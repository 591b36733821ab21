/*
 * A mute toggle button in the player's bottom-right control panel that flips the active playback's
 * volume between 0F and 1F. It reports each flip to a listener held in the companion. The icon
 * comes from volumeResource, which onClick and setupInitialVolume update before calling render, so
 * the button redraws with the new drawable. When the core changes active playback, earlier
 * subscriptions are dropped and the icon is resynced from the playback's volume on each media-type
 * change.
 */
package com.dortavik.multicontent.core.util.player.plugins

import com.dortavik.multicontent.R
import com.dortavik.multicontent.core.util.player.Volume
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.NamedType
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class MutePlugin(core: Core) : ButtonPlugin(core, name) {

    companion object : NamedType {

        val entry = PluginEntry.Core(name = "MutePlugin", factory = ::MutePlugin)
        override val name = "MutePlugin"
        private const val MUTE = 0F
        private const val UNMUTE = 1F

        /**
         * @var listener
         * For Mute or Unmute volume
         * */
        private var listener: Listener? = null

        fun listener(listener: Listener?): Companion {
            this.listener = listener
            return this
        }
    }

    override val idResourceDrawable get() = R.id.plugin_non_playback_button
    /**
     * Starts as the muted icon until a click or a media-type change sets it from the actual
     * volume.
     */
    private var volumeResource = R.drawable.ic_volume_off
    override val resourceDrawable get() = volumeResource
    override var panel = MediaControl.Element.Panel.BOTTOM_RIGHT
    override val resourceLayout get() = R.layout.player_sample_button_plugin

    override fun onClick() {
        // Only a volume of exactly 0F unmutes. Any other value, such as 0.5F, takes the mute
        // branch. So does having no active playback, in which case the safe calls change nothing
        // and the listener gets a null id and time.
        when (core.activePlayback?.volume) {
            0F -> {
                volumeResource = R.drawable.ic_volume
                core.activePlayback?.volume = UNMUTE
                listener?.onClick(
                    core.activePlayback?.options?.source,
                    core.activePlayback?.position, Volume.UNMUTE
                )
                render()
            }
            else -> {
                volumeResource = R.drawable.ic_volume_off
                core.activePlayback?.volume = MUTE
                listener?.onClick(
                    core.activePlayback?.options?.source,
                    core.activePlayback?.position, Volume.MUTE
                )
                render()
            }
        }
    }

    override fun render() {
        super.render()
        // Calling show() after each render keeps the button visible whenever it redraws.
        show()
    }

    private val list = mutableListOf<String>()

    init {

        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            list.forEach { stopListening(it) }
            list.clear()
            val playback = core.activePlayback

            playback?.let {
                list.add(listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) {
                    this.setupInitialVolume(playback)
                })
            }
        }
    }

    private fun setupInitialVolume(playback: Playback) {
        when (playback.volume) {
            0F -> {
                volumeResource = R.drawable.ic_volume_off
            }
            else -> {
                volumeResource = R.drawable.ic_volume
            }
        }
        render()
    }

    /**
     * Mute plugin
     * */
    interface Listener {

        /**
         * Button pressed
         * */
        fun onClick(id: String?, currentTime: Double?, volume: Volume)
    }
}
