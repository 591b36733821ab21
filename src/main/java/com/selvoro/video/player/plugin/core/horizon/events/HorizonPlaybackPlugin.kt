/*
 * Reports a fixed set of playback lifecycle events, such as play, pause, seek, stall and stop,
 * with the active playback's name as the subject. It also adds a derived "sessionStart" event.
 * Listeners are registered again on every playback change. currentSessionId remembers the last
 * session announced, so only the first WILL_PLAY under a new sessionId triggers the extra event.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import androidx.annotation.Keep
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.base.Event
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class HorizonPlaybackPlugin internal constructor(
    core: Core, horizonClientWrapper: HorizonEventReporter
): HorizonEventPlugin(core, horizonClientWrapper, "horizonplaybackplugin") {

    /**
     * This is null until the first session start, so the first WILL_PLAY counts as new unless
     * sessionId is also null.
     */
    private var currentSessionId: String? = null

    private val eventNames = listOf(
        Event.DID_COMPLETE, Event.WATCH_SESSION_END, Event.DID_PAUSE, Event.DID_SEEK,
        Event.DID_STOP, Event.PLAYING, Event.READY, Event.STALLING, Event.WILL_PLAY,
        Event.WILL_SEEK, Event.WILL_PAUSE, Event.WILL_STOP
    ).map { it.value }

    override fun onPlaybackChanged(playback: Playback) {
        super.onPlaybackChanged(playback)
        attachListeners(playback)
    }

    private fun attachListeners(playback: Playback) {
        playbackListenerIds += eventNames.map { name ->
            listenTo(playback, name) { handleEvent(name, subject = core.activePlayback?.name) }
        }
    }

    override fun handleEvent(event: String, value: String?, subject: String?) {
        super.handleEvent(event, value, subject)
        // A WILL_PLAY under a session id not seen before also reports the start of that session
        if (isNewSession(event)) {
            // This call cannot recurse further because "sessionStart" is not WILL_PLAY. The
            // WILL_PLAY itself has already been reported by the super call above.
            handleEvent("sessionStart", subject = core.activePlayback?.name)
            currentSessionId = sessionId
        }
    }

    private fun isNewSession(event: String) =
        event == Event.WILL_PLAY.value && currentSessionId != sessionId

    @Keep
    companion object {

        private val pluginEntry = PluginEntry.Core(
            name = "horizonplaybackplugin",
            factory = ::createPlugin
        )

        private fun createPlugin(core: Core): CorePlugin = HorizonPlaybackPlugin(
            core,
            HorizonEventReporter(HorizonBasePlugin.horizonClient)
        )

        val entry: PluginEntry.Core
            get() = pluginEntry
    }

}
