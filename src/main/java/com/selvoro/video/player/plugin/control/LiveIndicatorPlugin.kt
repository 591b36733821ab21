/*
 * Shows a text label in the bottom-left panel only while the active playback reports its media
 * type as LIVE. On each active-playback change it removes the listeners it holds on the previous
 * playback. It then subscribes to READY and DID_CHANGE_MEDIA_TYPE on the new playback, each of
 * which re-checks the media type.
 */
package com.selvoro.video.player.plugin.control

import android.widget.TextView
import androidx.annotation.Keep
import com.selvoro.video.player.R
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.MediaControl

/**
 * The "live" label, shown while the active playback plays live media.
 */
@Keep
class LiveIndicatorPlugin(core: Core) : MediaControl.Element(core, name) {

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.BOTTOM_LEFT

    override val view: TextView by lazy {
        TextView(applicationContext).apply { setText(R.string.player_control_live) }
    }

    /**
     * These are the listener ids on the current playback, kept so a rebind can stop them;
     * otherwise a replaced playback's events would keep toggling the label.
     */
    private val playbackListenerIds = mutableListOf<String>()

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEvents() }
    }

    private fun bindPlaybackEvents() {
        // Old listeners are stopped and the list cleared before any new ones are added, so at most
        // one playback is followed at a time.
        playbackListenerIds.forEach(this::stopListening)
        playbackListenerIds.clear()
        val playback = core.activePlayback ?: return
        listOf(Event.READY, Event.DID_CHANGE_MEDIA_TYPE).forEach { event ->
            playbackListenerIds.add(listenTo(playback, event.value) { updateVisibility() })
        }
        // Checked right away because the new playback may already be live before either event
        // fires.
        updateVisibility()
    }

    private fun updateVisibility() {
        if (core.activePlayback?.mediaType == Playback.MediaType.LIVE) show() else hide()
    }

    override fun render() {
        updateVisibility()
    }

    @Keep
    companion object {
        const val name = "liveIndicator"
        val entry = PluginEntry.Core(name, ::LiveIndicatorPlugin)
    }
}
