/*
 * Reports player lifecycle and diagnostic events to a HorizonEventReporter. It subscribes to the
 * core first, then to whichever container and playback become active. Core events for
 * active-container and active-playback changes call listenToContainer and listenToPlayback, which
 * attach handlers and keep the returned listener ids. Each handler reads values from the event
 * Bundle and turns them into a string, often JSON. It then passes an event name and that value to
 * handleEvent from HorizonEventPlugin. Several handlers return without reporting when a required
 * bundle entry is missing.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent
import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.extensions.HostParser
import com.selvoro.video.player.json.JsonAdapter2
import com.selvoro.video.player.json.ProgramJsonAdapter
import com.selvoro.video.player.json.StringArrayJsonAdapter
import com.selvoro.video.player.plugin.container.LiveLatencyInfo
import com.selvoro.video.player.plugin.container.Resource2
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.container.epg.LiveProgram
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin
import org.json.JSONObject

class HorizonContainerPlugin(
    core: Core,
    horizonClientWrapper: HorizonEventReporter,
    private val liveProgramJsonAdapter: JsonAdapter2<LiveProgram>,
    private val attemptsJsonAdapter: JsonAdapter2<Array<String>>
) : HorizonEventPlugin(core, horizonClientWrapper, pluginName) {

    /**
     * Holds the ids returned by listenTo for the current container's subscriptions.
     * stopContainerEvents stops each one and empties the list, so a newly active container starts
     * with only its own listeners.
     */
    private val containerListenerIds = mutableListOf<String>()

    @Keep
    companion object {
        private const val pluginName = "horizoncontainerplugin"

        // The registration entry pairs the plugin name with the factory that builds an instance
        // for a given core.
        val entry = PluginEntry.Core(pluginName, this::createPlugin)

        // Wraps HorizonBasePlugin.horizonClient in a HorizonEventReporter and supplies the program
        // and string-array JSON adapters that handleCurrentProgram and handleAttempts use.
        private fun createPlugin(core: Core): CorePlugin = HorizonContainerPlugin(
            core,
            HorizonEventReporter(HorizonBasePlugin.horizonClient),
            ProgramJsonAdapter(),
            StringArrayJsonAdapter()
        )

        private fun onContainerDestroyed(
            plugin: HorizonContainerPlugin,
            @Suppress("UNUSED_PARAMETER") bundle: Bundle?
        ) {
            // Reports the container's destruction under the DID_DESTROY name with no value; the
            // bundle is ignored.
            plugin.handleEvent(
                event = InternalEvent.DID_DESTROY.value
            )
        }

        private fun onResize(
            core: Core,
            plugin: HorizonContainerPlugin,
            @Suppress("UNUSED_PARAMETER") bundle: Bundle?
        ) {
            // The value is the core view's width and height, e.g. a 1280 by 720 view gives
            // "1280x720"; with no view the text "not-informed" is sent.
            val resolution = core.view?.let { "${it.width}x${it.height}" }
                ?: "not-informed"

            plugin.handleEvent(Event.DID_RESIZE.value, resolution)
        }

        private fun onActivePlaybackChanged(
            core: Core,
            plugin: HorizonContainerPlugin,
            @Suppress("UNUSED_PARAMETER") bundle: Bundle?
        ) {
            // Nothing is attached when no playback is active.
            core.activePlayback?.let {
                plugin.listenToPlayback(it)
            }
        }

        private fun onActiveContainerChanged(
            core: Core,
            plugin: HorizonContainerPlugin,
            @Suppress("UNUSED_PARAMETER") bundle: Bundle?
        ) {
            core.activeContainer?.let {
                plugin.listenToContainer(it)
            }
        }
    }

    /**
     * Only core events are subscribed at construction; container and playback handlers are
     * attached once the core reports an active container or playback.
     */
    init {
        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_CONTAINER.value) {
            onActiveContainerChanged(core, this, it)
        }

        listenTo(core, Event.DID_RESIZE.value) {
            onResize(core, this, it)
        }

        listenTo(core, InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value) {
            onActivePlaybackChanged(core, this, it)
        }
    }

    private fun stopContainerEvents() {
        containerListenerIds.forEach {
            stopListening(it)
        }

        containerListenerIds.clear()
    }

    /**
     * Turns the LiveLatencyInfo in the bundle into a JSON string of text values; if the bundle or
     * the ping data is absent, the event is still reported with a null value.
     */
    private fun handleSimulcastPing(bundle: Bundle?) {
        val ping = bundle?.get(InternalEventData.SIMULCAST_PING_LATENCY_DATA.value)
            as? LiveLatencyInfo

        val info = ping?.let {
            JSONObject().apply {
                put("liveEndOfPlaylist", it.liveEndOfPlaylist.toString())
                put("liveEdge", it.liveEdge.toString())
                put("isDvrInUse", it.isDvrInUse.toString())
                put("hasDaiPlayed", it.hasDaiPlayed.toString())
                // Set to "1" on every ping, whatever the ping data holds.
                put("lowLatencyAvailable", "1")
                put("isLowLatencyPlaying", it.isLowLatencyPlaying.toString())
            }
        }

        handleEvent(
            PlayerInternalEvent.SIMULCAST_PING.value,
            info?.toString()
        )
    }

    private fun handleMetadata(bundle: Bundle?) {
        val videoInfo = bundle?.getParcelable<VideoInfo2>("videoInfo")

        // The duration is turned into text; when the bundle or videoInfo is missing, Kotlin's
        // null.toString() makes this the text "null", which is still reported.
        val timeInMs = videoInfo?.duration.toString()

        handleEvent(
            event = PlayerInternalEvent.DID_LOAD_RESOURCE.value,
            value = timeInMs
        )
    }

    /**
     * Reports a source switch only when the bundle holds both a newSource and an errorInfo;
     * otherwise it returns without reporting.
     */
    private fun handleChangeSource(bundle: Bundle?) {
        val extrapolatedData = bundle
            ?: return

        val newSource = extrapolatedData.getParcelable<Resource2>("newSource")
            ?: return

        val errorInfo = extrapolatedData.getParcelable<ErrorInfo>("errorInfo")
            ?: return

        val data = mapOf(
            "source" to (newSource.url?.let {
                with(HostParser) { it.extractHost() }
            } ?: ""),
            "errorCode" to errorInfo.unifiedCode,
            "errorMessage" to errorInfo.unifiedMessage
        )

        handleEvent(InternalEvent.WILL_CHANGE_SOURCE.value, JSONObject(data).toString())
    }

    private fun handleDaiErrorMessage(bundle: Bundle?) {
        bundle ?: return
        // The ErrorInfo is read under the key Event.ERROR.value; without it nothing is reported.
        val errorInfo = bundle.getParcelable<ErrorInfo>(Event.ERROR.value)
            ?: return

        val data = mapOf(
            "errorMessage" to errorInfo.unifiedMessage,
            "errorExtraData" to errorInfo.extraData
        )

        val errorString = JSONObject(data).toString()

        handleEvent(
            event = InternalEvent.DAI_LOAD_ERROR.value,
            value = errorString
        )
    }

    private fun handleCurrentProgram(bundle: Bundle?) {
        // Returns without reporting when the bundle has no current program; otherwise
        // liveProgramJsonAdapter serializes the program.
        val liveProgram = bundle?.getParcelable<LiveProgram>(InternalEventData.CURRENT_LIVE_PROGRAM.value)
            ?: return

        val liveProgramJson = liveProgramJsonAdapter.toJson(liveProgram)

        handleEvent(
            PlayerInternalEvent.DID_CHANGE_CURRENT_PROGRAM.value,
            liveProgramJson
        )
    }

    private fun handleGAUntrackedEvent(bundle: Bundle?) {
        // A missing bundle or event name is reported as a null value rather than skipped.
        val eventName = bundle?.getString(InternalEventData.GA_EVENT_NAME.value)

        handleEvent(
            PlayerInternalEvent.GA_UNTRACKED_EVENT.value,
            eventName?.toString()
        )
    }

    private fun handleAttempts(bundle: Bundle?) {
        // Retry attempts are serialized with attemptsJsonAdapter and reported under the literal
        // name "retry_history"; with no array, nothing is reported.
        val attempts = bundle?.getStringArray("attempts") ?: return

        val attemptsJson = attemptsJsonAdapter.toJson(attempts)

        handleEvent("retry_history", attemptsJson)
    }

    private fun handleRenewResource(bundle: Bundle?) {
        // Only the renew reason's unified code is sent, as a one-key JSON object.
        val errorInfo = bundle?.getParcelable<ErrorInfo>("renewReason")
            ?: return

        val json = mapOf(
            "renewReason" to errorInfo.unifiedCode
        )

        handleEvent(
            InternalEvent.WILL_RENEW_RESOURCE.value,
            JSONObject(json).toString()
        )
    }

    /**
     * Drops the previous container's listeners before subscribing, so that only the active
     * container's destroy, ping, program and analytics events are reported.
     */
    private fun listenToContainer(container: Container) {
        stopContainerEvents()

        containerListenerIds.addAll(
            listOf(
                listenTo(container, InternalEvent.DID_DESTROY.value) {
                    onContainerDestroyed(
                        plugin = this,
                        bundle = it
                    )
                },
                listenTo(container, PlayerInternalEvent.SIMULCAST_PING.value, ::handleSimulcastPing),
                listenTo(container, PlayerInternalEvent.DID_CHANGE_CURRENT_PROGRAM.value, ::handleCurrentProgram),
                listenTo(container, PlayerInternalEvent.GA_UNTRACKED_EVENT.value, ::handleGAUntrackedEvent)
            )
        )
    }

    /**
     * Subscribes to resource load, retry metrics, source change, renew and DAI load error events
     * on the given playback, and stores each listener id in playbackListenerIds.
     */
    private fun listenToPlayback(playback: Playback) {
        playbackListenerIds.add(
            listenTo(playback, PlayerInternalEvent.DID_LOAD_RESOURCE.value, ::handleMetadata)
        )

        playbackListenerIds.add(
            listenTo(playback, PlayerInternalEvent.DID_LOAD_RESOURCE_METRICS.value, ::handleAttempts)
        )

        playbackListenerIds.add(
            listenTo(playback, InternalEvent.WILL_CHANGE_SOURCE.value, ::handleChangeSource)
        )

        playbackListenerIds.add(
            listenTo(playback, InternalEvent.WILL_RENEW_RESOURCE.value, ::handleRenewResource)
        )

        playbackListenerIds.add(
            listenTo(playback, InternalEvent.DAI_LOAD_ERROR.value, ::handleDaiErrorMessage)
        )
    }
}
