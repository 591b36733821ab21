/*
 * Shows a centred hint at most once per plugin instance. The hint appears on the first PLAYING
 * event from the active playback while that playback can seek. WILL_SHOW_QUICK_SEEK_HINT is
 * triggered before showing and WILL_HIDE_QUICK_SEEK_HINT before hiding. The hide is scheduled
 * HINT_DURATION_MS later on the main looper and cancelled on destroy. The single PLAYING listener
 * is moved to each new active playback.
 */
package com.selvoro.video.player.plugin.control

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.annotation.Keep
import com.selvoro.video.player.R
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.MediaControl
import io.meltaria.player.plugin.control.StickyVisibilityHandler
import io.meltaria.player.plugin.control.VisibilityHandler

/**
 * Tells once per player that a double tap on either side seeks: the hint shows when a seekable
 * playback first plays and goes away after [HINT_DURATION_MS].
 */
@Keep
class QuickSeekHintPlugin(core: Core) : MediaControl.Element(core, name) {

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.CENTER

    override val visibilityHandler: VisibilityHandler by lazy { StickyVisibilityHandler(this) }

    override val view: TextView by lazy {
        TextView(applicationContext).apply { setText(R.string.player_control_quick_seek_hint) }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hideHint() }
    /**
     * Set before the first show and never reset, so later playbacks and repeated PLAYING events do
     * not show the hint again.
     */
    private var hintShown = false
    /**
     * This holds at most one PLAYING listener; it is replaced on every active-playback change.
     */
    private var playbackListenerId: String? = null

    init {
        // Hidden from the start so nothing shows before the first qualifying play.
        hide()
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEvents() }
    }

    private fun bindPlaybackEvents() {
        playbackListenerId?.let(this::stopListening)
        // With no active playback the old listener is gone and no new one is added until the next
        // change.
        val playback = core.activePlayback ?: return
        playbackListenerId = listenTo(playback, Event.PLAYING.value) { showHintOnce() }
    }

    private fun showHintOnce() {
        // A null playback and a non-seekable one both return here without setting hintShown, so a
        // later seekable PLAYING can still show the hint.
        if (hintShown || core.activePlayback?.canSeek != true) return
        hintShown = true
        core.trigger(InternalEvent.WILL_SHOW_QUICK_SEEK_HINT.value)
        show()
        // The delay is 3000 ms; hideRunnable is posted to the main looper, where the view is
        // touched.
        handler.postDelayed(hideRunnable, HINT_DURATION_MS)
    }

    private fun hideHint() {
        core.trigger(InternalEvent.WILL_HIDE_QUICK_SEEK_HINT.value)
        hide()
    }

    override fun destroy() {
        // The pending hide is removed first so it cannot fire and trigger core events after the
        // plugin is destroyed.
        handler.removeCallbacks(hideRunnable)
        super.destroy()
    }

    @Keep
    companion object {
        const val name = "quickSeekHintPlugin"
        const val HINT_DURATION_MS = 3000L
        val entry = PluginEntry.Core(name, ::QuickSeekHintPlugin)
    }
}
