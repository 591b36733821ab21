/*
 * Center media control button that pauses or plays the core's active playback and shows the icon
 * and spoken description of the next action. It binds to the active playback when the core reports
 * a change of it. It refreshes on play, pause, stop and complete events, on render and right after
 * a click.
 */
package com.selvoro.video.player.plugin.control

import android.widget.ImageView
import androidx.annotation.Keep
import com.selvoro.video.player.R
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

/**
 * Play/pause button in the middle of the media control: it shows the action a tap takes on the
 * active playback.
 */
@Keep
class AndyPlayButton(core: Core) : ButtonPlugin(core, name) {

    /**
     * Ids of the listeners on the current active playback, dropped when it changes.
     */
    private val playbackListenerIds = mutableListOf<String>()

    override val panel: MediaControl.Element.Panel
        get() = MediaControl.Element.Panel.CENTER

    override val idResourceDrawable: Int
        get() = R.id.player_control_button_image

    override val resourceDrawable: Int
        get() = if (core.activePlayback?.state == Playback.State.PLAYING) R.drawable.exo_icon_pause else R.drawable.exo_icon_play

    override val resourceLayout: Int
        get() = R.layout.player_control_button

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) { bindPlaybackEvents() }
    }

    private fun bindPlaybackEvents() {
        playbackListenerIds.forEach(this::stopListening)
        playbackListenerIds.clear()
        // With no active playback the button listens to no playback events.
        val playback = core.activePlayback ?: return
        listOf(Event.PLAYING, Event.DID_PAUSE, Event.DID_STOP, Event.DID_COMPLETE).forEach { event ->
            playbackListenerIds.add(listenTo(playback, event.value) { updateIcon() })
        }
    }

    private fun updateIcon() {
        val playing = core.activePlayback?.state == Playback.State.PLAYING
        (view.findViewById(idResourceDrawable) as? ImageView)?.apply {
            setImageResource(resourceDrawable)
            contentDescription = applicationContext.getString(
                if (playing) R.string.player_control_pause else R.string.player_control_play
            )
        }
    }

    override fun onClick() {
        // Without an active playback a click does nothing, not even an icon refresh.
        val playback = core.activePlayback ?: return
        // A pause is announced with DID_TAP_PAUSE before the playback pauses; playing sends no
        // such event.
        if (playback.state == Playback.State.PLAYING) {
            core.trigger(Event.DID_TAP_PAUSE.value)
            playback.pause()
        } else {
            playback.play()
        }
        // Refreshes at once from the state after the call, and the bound events refresh it again
        // when the state changes.
        updateIcon()
    }

    override fun render() {
        super.render()
        updateIcon()
    }

    @Keep
    companion object {
        const val name = "playButton"
        val entry = PluginEntry.Core(name, ::AndyPlayButton)
    }
}
