/*
 * Reports a container's playback activity to a remote endpoint through `HorizonApi`. Container
 * source-load events rebind the listeners. Playback events drive a small `HorizonSession` state
 * (started, ended, playing ad), which decides when play, pause, seek and stop are reported. Two
 * periodic timers add progress pings for non-live video and live pings. Each request merges the
 * default fields, optional extra tags and event-specific fields, drops null values, and is sent
 * from a coroutine whose failures are only logged. `pingCount`, `lastNotifiedPoint`, `videoInfo`
 * and `selectedResource` are shared across these paths and cleared by the reset methods.
 */
package com.selvoro.video.player.plugin.container.horizon

import android.os.Bundle
import androidx.annotation.Keep
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.sessionStats
import com.selvoro.video.player.extensions.disableAds
import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.container.Resource2
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.container.stats.PlaybackSessionStats
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.time.MeltariaPeriodicTimer
import com.selvoro.video.player.time.PeriodicTimer
import com.selvoro.video.player.time.SystemTimeProvider2
import com.selvoro.video.player.time.TimeProvider
import com.selvoro.video.player.util.EnvironmentConfig
import com.selvoro.video.player.util.formatGlbId
import com.selvoro.video.player.util.SingleThreadScope
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import java.util.UUID
import kotlin.math.floor
import kotlinx.coroutines.launch

/**
 * Every collaborator is a constructor parameter with a default. The API client, timers, dispatcher
 * and clock can therefore be replaced. The default endpoint is the environment's base value joined
 * with a fixed path.
 */
@Keep
@Suppress("TooManyFunctions")
class HorizonPlugin(
    container: Container,
    private val api: HorizonApi =
        DefaultHorizonApi(
            SharedDependencyGraph.instance.dependencies.getValue(HttpClient2::class).invoke() as HttpClient2,
            EnvironmentConfig.resolve(container.options).horizon +
                "/auth-session/activity/webmedia/"
        ),
    private val defaultPingScheduler: PeriodicTimer = MeltariaPeriodicTimer(),
    private val livePingScheduler: PeriodicTimer = MeltariaPeriodicTimer(),
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.instance.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider,
    private val timeProvider: TimeProvider = SystemTimeProvider2()
) : ContainerPlugin(container, name = name) {
    /**
     * Supplies the `cdn` field; set by `onVideoLoaded` and `updateSource`, and cleared by both
     * reset methods.
     */
    private var selectedResource: Resource2? = null
    /**
     * Source of the media id, the live flag, duration, encryption, signal and subscriber-only
     * fields; null until `DID_LOAD_RESOURCE` delivers a bundle.
     */
    private var videoInfo: VideoInfo2? = null

    @Keep
    companion object {
        const val name = "horizonPlugin"
        private const val NOTIFY_INTERVAL: Long = 5000
        private const val LIVE_PING_INTERVAL: Long = 60000
        /**
         * Fallback text for a missing media id, app id or error code.
         */
        private const val unknown = "unknown"

        /**
         * Factory the player uses to build one plugin per container.
         */
        val entry =
            PluginEntry.Container(name) { container ->
                HorizonPlugin(container)
            }
    }

    /**
     * `getMediaId` checks whether the container mime type contains this value, while
     * `resetExternalVideoInformation` compares it for equality.
     */
    private val globoMimetype: String = PlayerMimeType.VIDEO_ID.value

    // Counts every time we sent a ping period
    private var pingCount: Int = 0
    /**
     * Starts at -1 so the first 5% step (0, for progress below 5) is greater than it and gets
     * reported.
     */
    private var lastNotifiedPoint: Double = -1.0
    private var horizonSession = HorizonSession()

    /**
     * Only container events are bound here; playback listeners are attached after
     * `DID_LOAD_SOURCE`. Both timers get their callbacks now but are started later, in `onPlay`
     * and `livePing`.
     */
    init {
        bindContainerEvents(container)
        defaultPingScheduler.schedule(NOTIFY_INTERVAL, ::notifyRelevantPoint)
        livePingScheduler.schedule(LIVE_PING_INTERVAL, ::notifyLivePing)
    }

    /**
     * Adds both coordinates only when both options are `Double`; if either is missing or of
     * another type, neither is added.
     */
    private fun addingLatLongParams(params: MutableMap<String, String>) {
        val latitude = container.options[PlayerOption.LATITUDE.value]
        val longitude = container.options[PlayerOption.LONGITUDE.value]

        if (latitude is Double && longitude is Double) {
            params["lat"] = latitude.toString()
            params["long"] = longitude.toString()
        }
    }

    private fun bindContainerEvents(container: Container) {
        listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) { resetExternalVideoInformation() }
        listenTo(container, InternalEvent.DID_LOAD_SOURCE.value) { handleSourceChange() }
    }

    /**
     * Playback listeners are skipped when there is no playback. Container listeners are bound
     * again because `handleSourceChange` calls `stopListening` first.
     */
    private fun bindEvents() {
        container.playback?.let { playback ->
            listenTo(playback, PlayerInternalEvent.WILL_LOAD_MEDIA_METADATA.value) { resetVideoInformation() }
            listenTo(playback, PlayerInternalEvent.DID_LOAD_RESOURCE.value, ::onVideoLoaded)
            listenTo(playback, PlayerInternalEvent.DID_SETUP_PLAYER.value) { horizonSession.reset() }
            listenTo(playback, Event.PLAYING.value) { onPlay() }
            listenTo(playback, Event.DID_PAUSE.value) { onPause() }
            listenTo(playback, Event.DID_SEEK.value) { onSeek() }
            listenTo(playback, Event.DID_COMPLETE.value) { onStop() }
            listenTo(playback, Event.WILL_STOP.value) { onStop() }
            listenTo(playback, Event.ERROR.value, ::onError)
            listenTo(playback, PlayerEvent.DFP_DID_PAUSE_CONTENT.value) { onPlayAd() }
            listenTo(playback, PlayerEvent.DFP_DID_RESUME_CONTENT.value) { onAdComplete() }
            listenTo(playback, Event.DID_CHANGE_MEDIA_TYPE.value) { checkIfAdIsCompleted() }
            listenTo(playback, InternalEvent.WILL_CHANGE_SOURCE.value, ::updateSource)
        }
        bindContainerEvents(container)
    }

    /**
     * Any media type other than `AD`, including a null playback, clears the ad flag.
     */
    private fun checkIfAdIsCompleted() {
        if (container.playback?.mediaType != Playback.MediaType.AD) {
            onAdComplete()
        }
    }

    /**
     * When there is no session, `video_session_id` gets a fresh random UUID on each call. The
     * bitrate entries may be null and are dropped in `executeRequest`.
     */
    private fun defaultParams(): MutableMap<String, Any?> {
        return mutableMapOf(
            "object" to "video:" + getMediaId(),
            "player_id" to getSession()?.playerSessionId.orEmpty(),
            "player_version" to "48.0.0",
            "video_session_id" to (getSession()?.videoSessionId ?: UUID.randomUUID().toString()),
            "playback" to "exoplayer",
            "player_type" to "android",
            "ads_disabled" to getDisableAds(),
            "encrypted" to getEncrypted(),
            "cdn" to getCdn(),
            "nominal_bitrate" to container.playback?.bitrate,
            "avg_bitrate" to container.playback?.avgBitrate
        )
    }

    /**
     * The safe cast yields null when the option is absent or is not a `HashMap`. Its entries are
     * applied after the defaults, so they override matching keys.
     */
    private fun getHorizonTags(): HashMap<String, String>? {
        return container.options[PlayerOption.HORIZON_EXTRAS.value] as? HashMap<String, String>
    }

    /**
     * Tries the loaded video id first. Next it uses the container source, but only when the mime
     * type contains the id mime value. Otherwise it falls back to `unknown`.
     */
    private fun getMediaId(): String =
        videoInfo?.videoId?.toString() ?: container.options.mimeType?.let {
            if (it.contains(globoMimetype)) {
                container.options.source
            } else {
                null
            }
        } ?: unknown

    private fun getSession(): PlaybackSessionStats? {
        return container.sharedData.sessionStats
    }

    /**
     * Timers and counters are reset before listeners are replaced, so a new source starts its ping
     * numbering at zero.
     */
    private fun handleSourceChange() {
        resetMetrics()
        stopListening()
        bindEvents()
    }

    private fun isDvrInUse(): Boolean = container.playback?.isDvrInUse ?: false

    /**
     * Live pings start only for video known to be live; one ping is sent right away instead of
     * waiting a full interval.
     */
    private fun livePing() {
        if (videoInfo?.isLive == true) {
            livePingScheduler.start()
            notifyLivePing()
        }
    }

    /**
     * Nothing is sent without session stats. Caller fields are added last and override same-named
     * `notifyParams` fields.
     */
    private fun notify(extraParams: Map<String, String>?) {
        getSession()?.let { playbackSessionStats ->
            val params = notifyParams(playbackSessionStats).apply { putAll(extraParams.orEmpty()) }
            executeRequest(params)
        }
    }

    /**
     * Reports only for loaded non-live video. For example, if `getActionCount("pause")` returns 3,
     * it sends `pause_total=3` and `pause_id_3` set to the current playhead in milliseconds.
     */
    private fun notifyAction(action: String) {
        getSession()?.let { playbackSessionStats ->
            if (videoInfo != null && videoInfo?.isLive == false) {
                playbackSessionStats.getActionCount(action).let {
                    notify(
                        mapOf(
                            "${action}_total" to it.toString(),
                            "${action}_id_$it" to playbackSessionStats.playheadMillis.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * The `n` field adds the incremented ping counter to the session's total action count. For
     * example, a second ping after three actions sends `n=5`. The local `pingCount` shadows the
     * field. This method does not check the live flag itself.
     */
    private fun notifyLivePing() {
        val i = ++pingCount
        val actionCount = getSession()?.totalActionCount ?: 0
        val pingCount = i + actionCount
        val params =
            mutableMapOf(
                "domain" to getAppId(),
                "n" to pingCount.toString(),
                "dvr" to if (isDvrInUse()) "1" else "0"
            ).apply {
                videoInfo?.signal?.let { signal ->
                    put("signal", signal)
                }
            }

        addingLatLongParams(params)
        executeRequest(params)
    }

    /**
     * The time key numbers each report by actions plus pings, e.g. 4 actions and 2 pings give
     * `time_6`. With no `videoInfo`, `duration` becomes the text "null".
     */
    private fun notifyParams(session: PlaybackSessionStats): MutableMap<String, String> {
        return mutableMapOf(
            "time_${(session.totalActionCount + pingCount)}" to session.playheadMillis.toString(),
            "last_at" to timeProvider.currentTimeMillis().toString(),
            "duration" to videoInfo?.duration.toString(),
            "started_at" to session.startedAt.toString(),
            "btime" to session.stallingTimeCounter.elapsedMillis.toString(),
            "domain" to getAppId(),
            "subscriber_only" to (videoInfo?.subscriberOnly ?: false).toString(),
            "watch_time" to session.watchTimeCounter.elapsedMillis.toString()
        ).apply {
            addingLatLongParams(this)
        }
    }

    /**
     * Progress is floored to a 5% step, e.g. 37.2% gives floor(7.44)*5 = 35. A step is sent only
     * once it exceeds the last one sent. `pingCount` rises before `notify`, so the time key
     * already includes this ping.
     */
    private fun notifyRelevantPoint() {
        getSession()?.let { stats ->
            if (videoInfo != null && videoInfo?.isLive == false) {
                val percent = stats.progressPercent
                // Progress is reported in steps of 5
                val pointToNotify = floor(percent / 5.0) * 5.0
                if (pointToNotify > lastNotifiedPoint) {
                    pingCount++
                    notify(null)
                    lastNotifiedPoint = pointToNotify
                }
            }
        }
    }

    private fun onAdComplete() {
        horizonSession.setPlayingAd(false)
    }

    /**
     * A missing bundle, error or code is reported as `unknown`. The app id is sent under `url`
     * here, not `domain`.
     */
    private fun onError(bundle: Bundle?) {
        val error = bundle?.getParcelable<ErrorInfo>(Event.ERROR.value)?.unifiedCode?.let { getErrorDescription(it) }
            ?: unknown
        executeRequest(
            mapOf(
                "started_at" to timeProvider.currentTimeMillis().toString(),
                "error" to error,
                "url" to getAppId()
            )
        )
    }

    /**
     * Pauses count only after content has started and while no ad is playing.
     */
    private fun onPause() {
        if (!horizonSession.getPlayingAd() && horizonSession.getStarted()) {
            notifyAction("pause")
        }
    }

    /**
     * Starts the progress timer and sends the play action. It may start live pings, and then marks
     * the session as started.
     */
    private fun onPlay() {
        if (horizonSession.getPlayingAd()) {
            return
        }

        defaultPingScheduler.start()
        notifyAction("play")
        livePing()
        horizonSession.setStarted(true)
    }

    /**
     * An ad before content started first records a play and then a pause. The ad flag is set last,
     * because `onPlay` and `onPause` ignore events while it is true.
     */
    private fun onPlayAd() {
        if (horizonSession.getEnded()) {
            return
        }

        if (horizonSession.getStarted()) {
            onPause()
        } else {
            onPlay()
            onPause()
        }

        horizonSession.setPlayingAd(true)
    }

    /**
     * Same gating as `onPause`: seeks during ads or before the first play are not reported.
     */
    private fun onSeek() {
        if (!horizonSession.getPlayingAd() && horizonSession.getStarted()) {
            notifyAction("seek")
        }
    }

    /**
     * `DID_COMPLETE` and `WILL_STOP` both arrive here. The ended flag sends only one stop until
     * the session is reset, and `resetMetrics` also stops both timers.
     */
    private fun onStop() {
        if (horizonSession.getEnded()) {
            return
        }

        notifyAction("stop")
        resetMetrics()
        horizonSession.setEnded(true)
    }

    /**
     * A bundle without a `videoInfo` parcelable leaves the current values unchanged.
     */
    private fun onVideoLoaded(bundle: Bundle?) {
        PlayerLog.debug(name, "onVideoLoaded")
        bundle?.getParcelable<VideoInfo2>("videoInfo")?.let {
            videoInfo = it
            selectedResource = it.selectedResource
        }
    }

    /**
     * An unknown video counts as live, so such requests use `watchLive`.
     */
    private fun requestType(): String {
        return if (videoInfo == null || videoInfo?.isLive == true) "watchLive" else "watch"
    }

    /**
     * Clears the video data only when the mime type is not exactly the id mime value. For id-based
     * sources it is kept, since that data comes from playback events.
     */
    private fun resetExternalVideoInformation() {
        if (container.options.mimeType != globoMimetype) {
            videoInfo = null
            selectedResource = null
            PlayerLog.info(name, "external video information reset")
        }
    }

    /**
     * Called on source change and on stop; timers restart only through `onPlay` or `livePing`.
     */
    private fun resetMetrics() {
        pingCount = 0
        lastNotifiedPoint = -1.0

        defaultPingScheduler.stop()
        livePingScheduler.stop()
    }

    /**
     * Runs on `WILL_LOAD_MEDIA_METADATA`, so flags and video data from the previous media are gone
     * before new data arrives.
     */
    private fun resetVideoInformation() {
        horizonSession.reset()
        videoInfo = null
        selectedResource = null
        PlayerLog.info(name, "video information reset")
    }

    /**
     * Only the resource changes; `videoInfo` keeps describing the loaded video.
     */
    private fun updateSource(bundle: Bundle?) {
        bundle?.getParcelable<Resource2>("newSource")?.let {
            selectedResource = it
        }
    }

    /**
     * Fields are merged in order: defaults, then extra tags, then event fields, with later ones
     * winning. `requestType()` is read inside the coroutine, so it reflects `videoInfo` at send
     * time. Any thrown error is logged and not rethrown.
     */
    private fun executeRequest(extraParams: Map<String, String>) {
        val glbId = formatGlbId(container)
        val params = defaultParams()

        getHorizonTags()?.let { params.putAll(it) }
        params.putAll(extraParams)

        PlayerLog.debug("$name-Params", params.toString())

        SingleThreadScope.instance.launch(dispatcherProvider.main) {
            try {
                val type = requestType()
                api.sendRequest(glbId, params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(), type)

                PlayerLog.debug(name, "sent horizon request")
            } catch (e: Throwable) {
                PlayerLog.debug(name, "couldn't send horizon request with error: ${e.message}")
            }
        }
    }

    /**
     * Stops both timers before the base cleanup so no callback fires after destruction.
     */
    override fun destroy() {
        defaultPingScheduler.stop()
        livePingScheduler.stop()
        super.destroy()
    }

    private fun getAppId(): String = applicationContext.applicationInfo?.packageName ?: unknown

    private fun getCdn() = selectedResource?.cdn ?: "none"

    private fun getDisableAds() = container.options.disableAds.toString()

    private fun getEncrypted() = (videoInfo?.encrypted ?: false).toString()

    /**
     * Codes not listed fall back to `load-error`. Several codes share one value, e.g.
     * `user-not-authorized` and `login-required` both give `AUT`.
     */
    private fun getErrorDescription(unifiedCode: String): String = when (unifiedCode) {
        "bad-request" -> "bad-request"
        "video-not-found" -> "NF"
        "user-not-authorized" -> "AUT"
        "geo-block" -> "GB"
        "login-required" -> "AUT"
        "device-not-registered" -> "DEV"
        "restricted-content" -> "restricted-content-error"
        "connection-error" -> "network-error"
        "playback-connection-error" -> "network-error"
        "geo-fencing" -> "geofencing"
        "player-type-not-supported" -> "player-type-not-supported-error"
        "simultaneous-access-exceeded" -> "simultaneous-access"
        "location-unavailable" -> "location-unavailable"
        "timestamp-error" -> "TER"
        "dai-error" -> "dai-error"
        else -> "load-error"
    }

    /**
     * Flags read by the play, pause, seek, stop and ad handlers. `reset` runs on
     * `WILL_LOAD_MEDIA_METADATA` and `DID_SETUP_PLAYER`.
     */
    class HorizonSession(
        private var started: Boolean = false,
        private var ended: Boolean = false,
        private var playingAd: Boolean = false
    ) {
        fun getEnded() = ended

        fun getPlayingAd() = playingAd

        fun getStarted() = started

        fun reset() {
            started = false
            ended = false
            playingAd = false
        }

        fun setEnded(ended: Boolean) {
            this.ended = ended
        }

        fun setPlayingAd(playingAd: Boolean) {
            this.playingAd = playingAd
        }

        fun setStarted(started: Boolean) {
            this.started = started
        }
    }
}
