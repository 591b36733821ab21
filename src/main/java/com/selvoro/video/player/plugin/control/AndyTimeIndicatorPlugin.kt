/*
 * Bottom left text of the media control showing the active playback's position and duration. It is
 * refreshed on position updates, seeks, ready and media type changes. Listeners move to the new
 * active playback when the core reports one. Live media or no playback hides the text.
 */
package com.selvoro.video.player.plugin.control

import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.MediaControl

/**
 * "position / duration" of an on-demand video, e.g. "1:05 / 12:30"; hidden for live media.
 */
@Keep
class AndyTimeIndicatorPlugin(core: Core) : MediaControl.Element(core, name) {

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.BOTTOM_LEFT

    /**
     * Created on first use, with no layout params or style of its own.
     */
    override val view: TextView by lazy { TextView(applicationContext) }

    private val playbackListenerIds = mutableListOf<String>()

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEvents() }
    }

    private fun bindPlaybackEvents() {
        playbackListenerIds.forEach(this::stopListening)
        playbackListenerIds.clear()
        val playback = core.activePlayback ?: return
        listOf(Event.DID_UPDATE_POSITION, Event.DID_SEEK, Event.READY, Event.DID_CHANGE_MEDIA_TYPE).forEach { event ->
            playbackListenerIds.add(listenTo(playback, event.value) { updateText() })
        }
    }

    private fun updateText() {
        val playback = core.activePlayback
        // The text stays gone until an update finds on-demand media again.
        if (playback == null || playback.mediaType == Playback.MediaType.LIVE) {
            view.visibility = View.GONE
            return
        }
        // Shown again only while the media control shows; its visibility handler hides it otherwise.
        if (core.plugins.any { it is MediaControl && it.controlsVisible }) onMediaControlShown()
        view.text = "${format(playback.position)} / ${format(playback.duration)}"
    }

    private fun format(seconds: Double): String {
        // Negative seconds become 0 and fractions are dropped. For example, 3905.7 gives 1 h 5 min
        // 5 s, "1:05:05"; 65 gives "1:05"; -3 gives "0:00".
        val total = seconds.toLong().coerceAtLeast(0)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%d:%02d".format(minutes, secs)
    }

    override fun render() {
        // Rendering only refreshes the text and its visibility.
        updateText()
    }

    @Keep
    companion object {
        const val name = "timeIndicator"
        val entry = PluginEntry.Core(name, ::AndyTimeIndicatorPlugin)
    }
}
