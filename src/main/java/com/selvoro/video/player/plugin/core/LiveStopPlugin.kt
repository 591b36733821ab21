/*
 * Stops live playback at a configured stop time. When the active playback changes, a PLAYING
 * listener is bound only for live media with a numeric stop-time option. Each PLAYING event
 * computes the remaining delay and either stops at once or hands the stop to the shared timer.
 * Loading a new source or destroying the plugin stops the timer, so a stop planned for an earlier
 * source does not fire.
 */
package com.selvoro.video.player.plugin.core

import android.os.Bundle
import com.selvoro.video.player.base.InternalOption
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.controlTime
import com.selvoro.video.player.time.PeriodicTimer
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin
import java.util.Locale

class LiveStopPlugin(
    core: Core,
    private val timeScheduler: PeriodicTimer =
        SharedDependencyGraph.dependencies.getValue(PeriodicTimer::class).invoke() as PeriodicTimer
) : CorePlugin(core, name = "LiveStopPlugin") {

    companion object {
        val entry = PluginEntry.Core("LiveStopPlugin") { LiveStopPlugin(it) }
    }

    private val listenerIds = arrayListOf<String>()

    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value, ::onActivePlaybackChanged)
        listenTo(core, InternalEvent.WILL_LOAD_SOURCE.value, ::onWillLoadSource)
    }

    private fun bindPlaybackListeners() {
        // Earlier listeners are dropped first, so a playback switch leaves at most one PLAYING
        // listener, and it is bound to the current playback.
        for (id in listenerIds) {
            stopListening(id)
        }
        listenerIds.clear()

        val playback = core.activePlayback ?: return
        if (shouldSkipLiveStop()) {
            return
        }
        val id = listenTo(playback, Event.PLAYING.value, ::onPlaybackPlaying)
        listenerIds.add(id)
    }

    override fun destroy() {
        super.destroy()
        stopTimer()
    }

    private fun getLiveStopTimeMs(): Long {
        val seconds = (core.options[MeltariaOption.LIVE_STOP_TIME.value] as? Number)?.toLong() ?: 0L
        val liveStopOffset = seconds * 1000
        val mediaControlTime = core.options.controlTime?.currentTimestamp() ?: 0L
        // For example, a stop time of 3600 seconds gives 3,600,000, and with a control timestamp
        // of 3,000,000 the delay is 600,000. A missing timestamp counts as 0, which leaves the
        // full offset.
        return liveStopOffset - mediaControlTime
    }

    private fun scheduleLiveStop() {
        val delay = getLiveStopTimeMs()
        // A stop time that has already passed, or equals the current timestamp, stops playback
        // immediately without the timer.
        if (delay <= 0L) {
            handleLiveStop()
            return
        }
        timeScheduler.schedule(delay, ::handleLiveStop)
        timeScheduler.start()
    }

    private fun handleLiveStop() {
        core.trigger(Event.DID_REACH_LIVE_STOP_TIME.value)
        core.activePlayback?.stop()
        timeScheduler.stop()
    }

    private fun shouldSkipLiveStop(): Boolean {
        val isLive = (core.options.options[InternalOption.MEDIA_TYPE.value] as? String)
            ?.lowercase(Locale.ROOT) == "live"
        val hasStopTime = core.options[MeltariaOption.LIVE_STOP_TIME.value] is Number
        // Media type is matched without regard to case, so "LIVE" also counts as live.
        return !isLive || !hasStopTime
    }

    private fun stopTimer() {
        timeScheduler.stop()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onActivePlaybackChanged(bundle: Bundle?) {
        bindPlaybackListeners()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPlaybackPlaying(bundle: Bundle?) {
        scheduleLiveStop()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWillLoadSource(bundle: Bundle?) {
        stopTimer()
    }
}
