/*
 * Tracks which guide program matches the position of a live stream and announces changes on the
 * container. It follows the container's current playback and re-registers its listeners whenever
 * the playback changes. A resource load resets all state and picks up the transmission id. For
 * live media, play, position and seek events drive the work: the guide is fetched asynchronously
 * for a window around the DVR range, then looked up by position. Position-driven lookups are
 * throttled to one per sixty seconds, and a refetch is issued as the position nears the end of the
 * last known program.
 */
package com.selvoro.video.player.plugin.container.epg

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.dvrOrNull
import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.json.EpgJsonAdapter
import com.selvoro.video.player.json.ProgramJsonAdapter
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.util.SingleThreadScope
import io.meltaria.player.base.Event
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import kotlinx.coroutines.launch

/**
 * Without an explicit dispatcher provider, one is taken from the shared dependency graph and cast;
 * its main dispatcher runs the guide fetches.
 */
@Keep
class EPGPlugin(
    container: Container,
    private val epgApi: EpgApi,
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider
) :
    ContainerPlugin(container, name = name) {

    /**
     * Serves both as the throttle interval for position updates and as the unit for flooring
     * timestamps to whole minutes.
     */
    private val sixtySeconds = 60L
    private val thirtyMinutesInSeconds = 60L * 30L

    private var epg: Epg? = null
    private var transmissionId: Int? = null
    private var currentLiveProgram: LiveProgram? = null
    /**
     * Position of the last update that passed the sixty-second throttle; at zero, the first
     * position update at or beyond 60 passes.
     */
    private var lastValidPositionTimestamp: Long = 0

    /**
     * Ids of listeners registered on the current playback, kept so they can be removed when the
     * playback changes or the plugin is destroyed.
     */
    private val playbackListenerIds: MutableList<String> = mutableListOf()

    init {
        listenTo(container, io.meltaria.player.base.InternalEvent.DID_CHANGE_PLAYBACK.value) {
            handlePlaybackChange()
        }
    }

    private fun broadcastLiveProgramUpdatedEvent(currentProgram: LiveProgram?) {
        currentLiveProgram = currentProgram
        val bundle = Bundle().apply {
            putParcelable(
                InternalEventData.CURRENT_LIVE_PROGRAM.value,
                currentProgram
            )
        }
        container.trigger(
            InternalEvent.DID_CHANGE_CURRENT_PROGRAM.value,
            bundle
        )
    }

    /**
     * With no guide yet it requests one; otherwise it refetches once the position reaches
     * refreshIntervalSeconds before the last program ends, e.g. a last program ending at 10000
     * triggers a fetch from position 9700. Without a DVR current time nothing happens.
     */
    private fun ensureEPGConsistency() {
        val epg = this.epg
        if (epg == null) {
            requestEPG()
            return
        }
        val currentTime = container.playback?.dvrOrNull()?.currentTime ?: return
        val refreshEpgTime = epg.lastProgram.endTime - epg.refreshIntervalSeconds
        if (currentTime.toLong() >= refreshEpgTime) {
            requestEPG()
        }
    }

    /**
     * Data class equality compares all six fields, so an identical program found again is not
     * rebroadcast.
     */
    private fun ensureLiveProgramChangedBeforeBroadcast(liveProgram: LiveProgram?) {
        if (liveProgram != currentLiveProgram) {
            broadcastLiveProgramUpdatedEvent(liveProgram)
        }
    }

    /**
     * A NaN duration yields null; otherwise the end is the DVR current date plus the whole seconds
     * of the duration.
     */
    private fun getDvrWindowEndTime(): Long? {
        val playbackDuration = container.playback?.duration?.takeIf { !it.isNaN() } ?: return null
        return container.playback?.dvrOrNull()?.currentDate?.plus(playbackDuration.toLong())
    }

    private fun getDvrWindowStartTime(): Long? {
        return container.playback?.dvrOrNull()?.currentDate
    }

    private fun handlePlaybackChange() {
        // Listeners on the previous playback are removed first so its events no longer reach this
        // plugin.
        stopPlaybackEvents()
        container.playback?.let {
            playbackListenerIds.addAll(playbackEventList(it))
        }
    }

    private fun handlePositionUpdate() {
        container.playback?.dvrOrNull()?.currentTime?.let { currentTime ->
            val timestamp = currentTime.toLong()
            // A position earlier than the last accepted one gives a negative difference and is
            // ignored until it passes that point by sixty seconds.
            if ((timestamp - lastValidPositionTimestamp) >= sixtySeconds) {
                lastValidPositionTimestamp = timestamp
                updateCurrentLiveProgramFromTimestamp(timestamp)
                ensureEPGConsistency()
            }
        }
    }

    private fun handleSeek() {
        // When playback seeks, update the current live program from the current position timestamp.
        container.playback?.currentTime?.let { playbackTimestamp ->
            updateCurrentLiveProgramFromTimestamp(playbackTimestamp.toLong())
        }
    }

    private fun handleVideoInfoFromBundle(bundle: Bundle) {
        // Only the transmission id is kept; without a videoInfo entry it stays null after the
        // reset, and requestEPG then returns early.
        bundle.getParcelable<VideoInfo2>("videoInfo")?.let { videoInfo ->
            transmissionId = videoInfo.transmissionId
        }
    }

    private fun nullifyState() {
        transmissionId = null
        epg = null
        currentLiveProgram = null
        // Resetting to zero lets the next position update pass the throttle at once.
        lastValidPositionTimestamp = 0
    }

    private fun playbackEventList(playback: Playback) = listOf(
        listenTo(playback, InternalEvent.DID_LOAD_RESOURCE.value) { bundle ->
            bundle?.let {
                // State is cleared before the new video info is read, so no guide from the
                // previous resource survives.
                nullifyState()
                handleVideoInfoFromBundle(it)
            }
        },
        listenTo(playback, Event.WILL_PLAY.value) {
            // The media type is checked on each event, so non-live playback never triggers fetches
            // or broadcasts.
            takeVideoTypeIsLive {
                requestEPG()
            }
        },
        listenTo(playback, Event.DID_UPDATE_POSITION.value) {
            takeVideoTypeIsLive {
                handlePositionUpdate()
            }
        },
        listenTo(playback, Event.DID_SEEK.value) {
            takeVideoTypeIsLive {
                handleSeek()
            }
        }
    )

    /**
     * Floors to a whole minute, e.g. 1000030 becomes 1000020.
     */
    private fun removeSecondsFromTimestamp(timestamp: Long): Long {
        return timestamp - (timestamp % sixtySeconds)
    }

    private fun requestEPG() {
        val transmissionId = transmissionId ?: return

        val startSeconds = container.playback?.dvrOrNull()?.currentDate
            ?.let { removeSecondsFromTimestamp(it) }
        // The window ends thirty minutes past the DVR range end, floored to a minute: current date
        // 1000030 and duration 3600 give the range 1000020..1005420.
        val endSeconds =
            container.playback?.duration?.takeIf { !it.isNaN() }?.let {
                container.playback?.dvrOrNull()?.currentDate?.plus(it.toLong())
            }?.let { removeSecondsFromTimestamp(it + thirtyMinutesInSeconds) }

        if (startSeconds == null || endSeconds == null) {
            return
        }

        val now = startSeconds..endSeconds

        // Failures are swallowed by runCatching and leave the previous guide in place; a result is
        // kept only if the transmission id is unchanged when it arrives, so a response for an
        // earlier resource is dropped.
        SingleThreadScope.launch(dispatcherProvider.main) {
            runCatching { epgApi.fetchEpg(transmissionId, now) }
                .onSuccess { epg ->
                    if (this@EPGPlugin.transmissionId == transmissionId) {
                        this@EPGPlugin.epg = epg
                    }
                }
        }
    }

    private fun stopPlaybackEvents() {
        playbackListenerIds.forEach { id -> stopListening(id) }
        playbackListenerIds.clear()
    }

    /**
     * Applies the same sixty-second throttle as handlePositionUpdate, calling block with the
     * accepted position or returning null.
     */
    private fun takeOneMinutePassedSinceLastPositionUpdate(block: (timestamp: Long) -> Unit): Unit? {
        return container.playback?.dvrOrNull()?.currentTime?.let { currentTime ->
            val timestamp = currentTime.toLong()
            if (timestamp - lastValidPositionTimestamp >= sixtySeconds) {
                lastValidPositionTimestamp = timestamp
                block(timestamp)
            } else {
                null
            }
        }
    }

    /**
     * Builds the same minute-aligned window as requestEPG and passes it to block, or does nothing
     * if either bound is unavailable.
     */
    private fun takeTimeWindowExist(block: (timeWindow: LongRange) -> Unit) {
        val startSeconds = container.playback?.dvrOrNull()?.currentDate
            ?.let { removeSecondsFromTimestamp(it) }
        val endSeconds =
            container.playback?.duration?.takeIf { !it.isNaN() }?.let {
                container.playback?.dvrOrNull()?.currentDate?.plus(it.toLong())
            }?.let { removeSecondsFromTimestamp(it + thirtyMinutesInSeconds) }

        if (startSeconds == null || endSeconds == null) {
            return
        }

        val now = startSeconds..endSeconds
        block(now)
    }

    private fun takeVideoTypeIsLive(block: () -> Unit): Unit? {
        return if (container.playback?.mediaType == Playback.MediaType.LIVE) {
            block()
        } else {
            null
        }
    }

    private fun updateCurrentLiveProgramFromTimestamp(currentPositionTimestamp: Long) {
        val epg = this.epg
        val currentProgram = if (epg != null) {
            epg.findProgramAt(currentPositionTimestamp)
        } else {
            null
        }
        // A missing guide or no matching program broadcasts null every time, even when null is
        // already current, while a found program is broadcast only if it differs.
        if (currentProgram != null) {
            ensureLiveProgramChangedBeforeBroadcast(currentProgram)
        } else {
            broadcastLiveProgramUpdatedEvent(null)
        }
    }

    override fun destroy() {
        // State is cleared and playback listeners removed before the base class tears down.
        nullifyState()
        stopPlaybackEvents()
        super.destroy()
    }

    @Keep
    companion object {
        const val name = "epgPlugin"

        /**
         * Each container gets a plugin backed by WebMediaEPGApi, using the HTTP client from the
         * shared dependency graph.
         */
        val entry = PluginEntry.Container(name) { container ->
            EPGPlugin(
                container,
                WebMediaEPGApi(
                    EpgJsonAdapter(ProgramJsonAdapter()),
                    SharedDependencyGraph.dependencies.getValue(HttpClient2::class).invoke() as HttpClient2
                )
            )
        }
    }
}
