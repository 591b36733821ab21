/*
 * Polls a bitrate cap service for the container's current playback and writes the returned cap
 * onto that playback. Container events stop polling before a new source loads and, on a playback
 * change, replace the set of playback listeners. Those listeners track the selected resource and
 * start or stop polling as playback plays, pauses, stops, errors or completes. fetchLimits is
 * registered with the scheduler at a ten-minute interval at construction. startPolling fetches
 * once and starts the scheduler, while stopPolling cancels the latest fetch and stops it, with
 * pollingStarted gating both.
 */
package com.selvoro.video.player.plugin.container.bitrateCap

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.internal.AppScopes
import com.selvoro.video.player.internal.BitrateCapApi
import com.selvoro.video.player.internal.ClientConfigs
import com.selvoro.video.player.internal.DispatcherProvider
import com.selvoro.video.player.internal.Globo
import com.selvoro.video.player.internal.Resource
import com.selvoro.video.player.internal.ResourceOrigin
import com.selvoro.video.player.internal.TimeScheduler
import com.selvoro.video.player.internal.VideoInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.log.Logger
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Keep
class BitrateCapPlugin(container: Container,
                       private val dispatcherProvider: DispatcherProvider = Globo.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider,
                       private val timeScheduler: TimeScheduler = Globo.dependencies.getValue(TimeScheduler::class).invoke() as TimeScheduler,
                       private val bitrateCapAPI: BitrateCapApi = Globo.dependencies.getValue(BitrateCapApi::class).invoke() as BitrateCapApi,
                       private val baseUrl: String = ClientConfigs.from(container.options).bitrateCapBaseUrl()): ContainerPlugin(container, name = name) {

    @Keep
    companion object {
        private const val ONE_SECOND_IN_MILLIS = 1000L
        /**
         * 10 * 60 * 1000 = 600000 ms, or ten minutes between scheduled fetches.
         */
        private const val DEFAULT_POLLING_INTERVAL = 10 * 60 * ONE_SECOND_IN_MILLIS
        private const val TAG = "bitrateCapPlugin"
        val entry = PluginEntry.Container(name, ::BitrateCapPlugin)
        const val name = TAG
    }

    private var job: Job? = null
    private var pollingStarted = false
    /**
     * Holds the ids returned by listenTo on the current playback, so those listeners can be
     * removed when the playback changes.
     */
    private val playbackListenerIds: MutableList<String> = mutableListOf()
    /**
     * The last resource seen from load, source-change or renewal events; its id goes with each
     * fetch and its origin decides whether polling may start.
     */
    private var selectedResource: Resource? = null

    private val playback: Playback?
        get() = container.playback

    init {
        // This only registers the task; the scheduler is started later, by startPolling.
        timeScheduler.schedule(DEFAULT_POLLING_INTERVAL, ::fetchLimits)

        listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) { stopPolling() }
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) { handlePlaybackChange() }
    }

    private fun cancelAllTasks() = job?.cancel()

    internal fun fetchLimits() {
        Logger.debug(TAG, "fetchLimits: $playback")

        // Only the latest job is kept, so cancelAllTasks cancels this fetch and no earlier one.
        job = AppScopes.launch(dispatcherProvider.io()) {
            try {
                // The playback is read inside the coroutine, so a fetch that runs while there is
                // no playback does nothing.
                val playback = container.playback ?: return@launch
                // With no selected resource, a null id is sent.
                val bitrateCapResponse = bitrateCapAPI.fetchBitrateCap(baseUrl, selectedResource?.id())
                playback.bitrateCap = bitrateCapResponse.bitrateCap()
            } catch (pollingError: Exception) {
                Logger.warning(TAG, "fetchError: ${pollingError.message}")
            }
        }
    }

    private fun handlePlaybackChange() {
        val playback = playback ?: return
        // A new playback starts as not polling, so its first PLAYING event can start polling.
        pollingStarted = false
        // Listeners on the previous playback are removed first, so its events no longer change
        // this plugin's state.
        stopPlaybackListeners()
        playbackListenerIds.addAll(listOf(
            listenTo(playback, com.selvoro.video.player.base.InternalEvent.DID_LOAD_RESOURCE.value) { updateVideoInfo(it) },
            listenTo(playback, InternalEvent.WILL_CHANGE_SOURCE.value) { updateResource(it, "newSource") },
            listenTo(playback, InternalEvent.DID_RENEW_RESOURCE.value) { updateResource(it, "resourcesRenewed") },
            listenTo(playback, Event.PLAYING.value) { if (shouldStartPolling()) startPolling() },
            listenTo(playback, Event.DID_PAUSE.value) { stopPolling() },
            listenTo(playback, Event.DID_STOP.value) { stopPolling() },
            listenTo(playback, Event.ERROR.value) { stopPolling() },
            listenTo(playback, Event.DID_COMPLETE.value) { stopPolling() }))
    }

    // Polling only applies to Globo resources on playbacks that can cap their bitrate
    private fun shouldStartPolling(): Boolean {
        // If canCapBitrate is null or false, or the resource origin is not Globo, this returns
        // false.
        return !pollingStarted && playback?.canCapBitrate == true &&
                selectedResource?.origin() == ResourceOrigin.GLOBO.value()
    }

    private fun startPolling() {
        Logger.debug(TAG, "startPolling: $playback")
        fetchLimits()
        timeScheduler.start()
        // This is set last so that stopPolling's guard lets the next stop through.
        pollingStarted = true
    }

    private fun stopPlaybackListeners() {
        playbackListenerIds.forEach {
            stopListening(it)
        }
        playbackListenerIds.clear()
    }

    private fun stopPolling() {
        // The guard makes repeated pause, stop, error or complete events harmless once polling is
        // off.
        if (!pollingStarted) {
            return
        }
        Logger.debug(TAG, "stopPolling: $playback")
        cancelAllTasks()
        timeScheduler.stop()
        pollingStarted = false
    }

    private fun updateResource(bundle: Bundle?, key: String) {
        // key names the bundle entry; a null bundle or a missing entry sets selectedResource to
        // null.
        selectedResource = bundle?.getParcelable(key)
    }

    internal fun updateVideoInfo(bundle: Bundle?) {
        val videoInfo = bundle?.getParcelable<VideoInfo>("videoInfo")
        // A null bundle or missing videoInfo likewise clears selectedResource.
        selectedResource = videoInfo?.resource()
    }

    override fun destroy() {
        // The scheduler is stopped whether or not polling was started, before the base class
        // cleanup runs.
        timeScheduler.stop()
        super.destroy()
    }

}
