/*
 * Turns a numeric video id used as the playback source into playable media by fetching its
 * metadata through a MakeRequestsJob, caching it, and on a later play loading the selected
 * resource URL into the container. Container events rebind listeners whenever the playback changes
 * and cancel the request in flight when a new source is about to load. The job calls back into the
 * internal getters and handlers here for request parameters, DAI suffixes, option updates, events
 * and errors. The field video links the fetch round to the load round, and reset clears it so the
 * next play fetches again.
 */
package com.selvoro.video.player.plugin.container

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.InternalOption
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.video.player.base.InternalEvent as PlayerInternalEvent
import com.selvoro.video.player.device.PlayerInfo
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.metricsSession
import com.selvoro.video.player.extensions.isDaiPodServing
import com.selvoro.video.player.extensions.controlTime
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.playback.IdPlayback
import com.selvoro.video.player.plugin.background.framead.MonotonicTimestamp
import com.selvoro.video.player.plugin.container.dai.DaiLoader
import com.selvoro.video.player.plugin.container.dai.StreamServing
import com.selvoro.video.player.security.SessionHolder
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.util.isAndroidTv
import com.selvoro.video.player.util.resolvePosterUrl
import com.selvoro.video.player.util.SingleThreadScope
import com.selvoro.video.sdk.exception.LoadingCancelledException
import com.selvoro.video.sdk.model.Metrics
import com.selvoro.video.sdk.service.VideoService
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each dependency defaults to a lookup in the shared dependency graph, so the companion entry can
 * build the plugin from a container alone.
 */
@Keep
class IdPlugin(
    container: Container,
    private val platformInfo: PlayerInfo =
        SharedDependencyGraph.instance.dependencies.getValue(PlayerInfo::class)() as PlayerInfo,
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.instance.dependencies.getValue(DispatcherProvider::class)() as DispatcherProvider,
    private val daiLoader: DaiLoader =
        SharedDependencyGraph.instance.dependencies.getValue(DaiLoader::class)() as DaiLoader,
    internal val sessionStorage: SessionHolder =
        SharedDependencyGraph.instance.dependencies.getValue(SessionHolder::class)() as SessionHolder,
    private val adTagUrlBuilder: AdTagUrlBuilder =
        SharedDependencyGraph.instance.dependencies.getValue(AdTagUrlBuilder::class)() as AdTagUrlBuilder
) : ContainerPlugin(container, name = name) {
    /**
     * Metadata from the last successful non-renew request; a non-null selected URL here makes the
     * next play load media instead of fetching.
     */
    private var video: VideoInfo2? = null
    /**
     * Listener ids on the current playback, kept so bindPlayback can remove them before binding a
     * new playback.
     */
    private val playbackEventIds = mutableListOf<String>()
    /**
     * Most recent request coroutine, replaced on each makeRequests call and cancelled on
     * WILL_LOAD_SOURCE or when an IdPlayback stops.
     */
    private var job: Job? = null
    /**
     * Set once metadata has been published, so loadId can publish it again for a repeated id
     * without a new request.
     */
    private var isMetadataLoaded = false

    @Keep
    companion object {
        const val name = "idPlugin"
        val entry = PluginEntry.Container(name) { IdPlugin(it) }
        /**
         * updateOptions replaces this placeholder with DEVICE_ID inside the DRM license URL.
         */
        private const val DEVICE_ID_KEY = "{{deviceId}}"
        private const val DEVICE_ID = "NmExZjhkODljZWE5YTZkZWQ3MTIzNmJhNzg3NQ"
    }

    /**
     * reset runs before any listener is bound, so the plugin starts with no cached video.
     */
    init {
        reset()
        bindEvents()
    }

    private fun bindEvents() {
        listenTo(container, InternalEvent.WILL_LOAD_SOURCE.value) {
            cancelAllTasks()
        }
        listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) {
            bindPlayback()
        }
    }

    private fun bindPlayback() {
        val playback = container.playback ?: return

        // Dropping the old ids first keeps events from a replaced playback from reaching these
        // handlers.
        playbackEventIds.forEach { stopListening(it) }
        playbackEventIds.clear()

        // Only an IdPlayback gets poster, stop and play handling; the renew listener below is
        // bound for any playback.
        if (playback is IdPlayback) {
            updatePoster()
            playbackEventIds.add(listenTo(playback, Event.DID_STOP.value) {
                stopMetadata()
                cancelAllTasks()
            })
            playbackEventIds.add(listenTo(playback, Event.WILL_PLAY.value) {
                // The 1 ms post defers playMetadata to a later main-looper turn, after the current
                // WILL_PLAY dispatch has returned.
                Handler(Looper.getMainLooper()).postDelayed({
                    playMetadata()
                }, 1)
            })
        }

        // A renew request fetches the same source id again and only republishes the selected and
        // fallback resources; with the Atmos passthrough flag on Android TV it asks for the
        // limited player type.
        playbackEventIds.add(listenTo(playback, InternalEvent.WILL_RENEW_RESOURCE.value) { data ->
            val isAtmosPassthroughException =
                data?.getBoolean("isAtmosPassthroughException") ?: false
            playback.options.source?.let {
                makeRequests(it.toInt(), renewRequest = true, isAtmosPassthroughException)
            }
        })
    }

    private fun cancelAllTasks() {
        job?.cancel()
    }

    /**
     * With metadata cached, this swaps the id playback for a playback of the resolved URL; if the
     * IdPlayback is not PLAYING it only logs and keeps the cached metadata.
     */
    private fun changeSource() {
        val playback = container.playback
        if (playback is IdPlayback) {
            if (playback.state != Playback.State.PLAYING) {
                PlayerLog.info(name, "Playback paused")
                return
            } else {
                // The id playback is destroyed before the container loads the resolved URL.
                playback.destroy()
            }
        }
        val videoUri = video?.selectedResource?.url
        if (videoUri.isNullOrEmpty()) {
            val message = "Selected Resource may be null or empty.\nvideoUri: $videoUri"
            // A missing URL is reported as invalid_source, and handlePlaybackError also clears the
            // cached video.
            handlePlaybackError("invalid_source", message, message)

        } else {
            // Encrypted videos are loaded with the DRM mime type; otherwise no type is passed.
            val mediaType = if (video?.encrypted == true) PlayerMimeType.DRM.value else null
            PlayerLog.info(name, "Loading: $videoUri $mediaType")
            container.load(videoUri, mediaType)
            // Clearing the cache after loading means the next IdPlayback play fetches fresh
            // metadata.
            reset()
        }
    }

    internal val allowRestrictedContent: Boolean
        get() = container.options[PlayerOption.ALLOW_RESTRICTED_CONTENT.value] as? Boolean ?: false

    /**
     * Both coordinates must be stored as Double; a latitude stored as an Int fails the as? cast
     * and yields no location.
     */
    internal val location: Location?
        get() {
            val latitude = container.options[PlayerOption.LATITUDE.value] as? Double
            val longitude = container.options[PlayerOption.LONGITUDE.value] as? Double
            return if (latitude != null && longitude != null) {
                Location(latitude, longitude)
            } else {
                null
            }
        }

    private val playerType: PlayerType get() = platformInfo.playerType.toPlayerType()

    /**
     * A missing option becomes the string "null" before toQuality parses it.
     */
    internal val quality: Quality
        get() = container.options[PlayerOption.VIDEO_QUALITY.value].toString().toQuality()

    internal val token: String?
        get() = container.options[PlayerOption.TOKEN.value] as? String

    /**
     * Empty when the shared data has no metrics session.
     */
    internal val videoSessionId: String
        get() = container.sharedData.metricsSession?.videoSessionId.orEmpty()

    /**
     * Marks the resource and sends DAI_LOAD_ERROR rather than Event.ERROR and does not reset; the
     * caller carries on with a null suffix.
     */
    internal fun handleDaiError(resource: Resource2?, throwable: Throwable) {
        resource?.isDaiError = true
        val errorMessage = throwable.message ?: "DAI not available"
        val errorInfo = ErrorInfo("dai-error", errorMessage, throwable.stackTraceToString(), videoSessionId)

        val payload = bundleOf(Event.ERROR.value to errorInfo)
        container.playback?.trigger(InternalEvent.DAI_LOAD_ERROR.value, payload)
    }

    // Appends the DAI suffix to the selected resource and to the Globo DAI fallbacks
    internal fun handleDaiResponse(videoInfo: VideoInfo2, daiSuffixUrl: String?) {
        // A null suffix leaves every URL as is; suffix "a=1" turns ".../v.m3u8" into
        // ".../v.m3u8?a=1", applied only to the selected resource and to matching DAI fallbacks.
        if (daiSuffixUrl != null) {
            val suffix = "?$daiSuffixUrl"
            val selectedUrl = videoInfo.selectedResource?.url
            videoInfo.selectedResource?.url = selectedUrl?.plus(suffix)
            videoInfo.fallbackResources.filter { it.cdn == CdnName.GLOBO.cdnName && it.isDai }
                .forEach {
                    it.url = it.url?.plus(suffix)
                }
        }
    }

    /**
     * Publishes the error on the playback and clears the cached video so the next play fetches
     * again.
     */
    internal fun handlePlaybackError(errorCode: String, errorMessage: String?, extraData: String? = null) {
        val errorInfo = ErrorInfo(errorCode, errorMessage.orEmpty(), extraData, videoSessionId)
        container.playback?.trigger(Event.ERROR.value, bundleOf(Event.ERROR.value to errorInfo))
        reset()
    }

    /**
     * Any metadata in the error is published first; a cancelled load then stops without metrics or
     * an error event.
     */
    internal fun handleVideoServiceError(error: VideoService.Result.Error) {
        error.metadata?.let {
            val payload = bundleOf("videoInfo" to it.toContentMetadata())
            container.playback?.trigger(PlayerInternalEvent.DID_LOAD_MEDIA_METADATA.value, payload)
        }
        if (error.exception is LoadingCancelledException) return
        triggerVideoServiceMetrics(error.metrics)
        handlePlaybackError(error.exception.code, error.exception.message, error.extraData.rawData)
    }

    /**
     * Null for a null or non-DAI resource; otherwise it tags daiType, builds pod serving from the
     * custom asset key and network code or full service from the asset key, with missing keys as
     * empty strings, and asks daiLoader for the suffix.
     */
    internal suspend fun loadDaiSuffixUrl(resource: Resource2?): String? = resource?.let {
        if (resource.isDai) {
            val streamServing =
                if (resource.isDaiPodServing) {
                    resource.daiType = "Pod"
                    StreamServing.PodServing(
                        resource.daiPodCustomAssetKey.orEmpty(),
                        resource.daiPodNetworkCode.orEmpty()
                    )
                } else {
                    resource.daiType = "Full"
                    StreamServing.FullService(resource.daiAssetKey.orEmpty())
                }
            daiLoader.requestStreamUrl(streamServing, container)
        } else {
            null
        }
    }

    /**
     * A non-numeric source is reported as invalid_source; the same id as the cached video skips
     * the request and republishes metadata only if it was already loaded.
     */
    private fun loadId(source: String) {
        val id = try {
            source.toInt()
        } catch (e: Exception) {
            handlePlaybackError(
                "invalid_source",
                "Source is invalid",
                e.stackTraceToString()
            )
            return
        }
        if (video?.videoId == id) {
            if (isMetadataLoaded) {
                triggerMetadataLoaded()
            }
            return
        }
        // The start of loading is announced and the loaded flag cleared before the request is
        // launched.
        container.playback?.trigger(PlayerInternalEvent.WILL_LOAD_MEDIA_METADATA.value)
        isMetadataLoaded = false
        PlayerLog.info(name, "Load video. Id = $source")
        makeRequests(videoId = id)
    }

    /**
     * VideoService is looked up on every call; renew requests and the Atmos case use the same job
     * with different flags.
     */
    private fun makeRequests(
        videoId: Int,
        renewRequest: Boolean = false,
        isAtmosPassthroughError: Boolean = false
    ) {
        val videoService =
            SharedDependencyGraph.instance.dependencies.getValue(VideoService::class)() as VideoService

        val playerType =
            if (isAtmosPassthroughError && isAndroidTv()) {
                PlayerType.ANDROID_TV_LIMITED
            } else {
                playerType
            }
        // The job runs on the main dispatcher of the single-thread scope, so its callbacks into
        // the plugin run there too.
        job = SingleThreadScope.instance.launch(dispatcherProvider.main) {
            MakeRequestsJob(
                videoId,
                this@IdPlugin,
                videoService,
                playerType,
                renewRequest
            ).run()
        }
    }

    /**
     * Switches to the cached URL when one exists, otherwise fetches metadata for the playback's
     * source id.
     */
    private fun playMetadata() {
        PlayerLog.info(name, "playMetadata")
        if (video?.selectedResource?.url != null) {
            changeSource()
        } else {
            container.playback?.let {
                loadId(it.source)
            }
        }
    }

    /**
     * Nothing is sent when there is no selected resource; otherwise the renewed resource and its
     * fallbacks travel together.
     */
    internal fun renewRequest(videoInfo: VideoInfo2) {
        videoInfo.selectedResource?.let {
            container.playback?.trigger(
                InternalEvent.DID_RENEW_RESOURCE.value,
                bundleOf(
                    InternalOption.RESOURCE_RENEWED.value to it,
                    InternalOption.FALLBACK_RESOURCES.value to videoInfo.fallbackResources)
            )
        }
    }

    private fun reset() {
        video = null
    }

    internal fun resetDai() {
        daiLoader.release(container)
    }

    /**
     * True for a single manufacturer and model pair; MakeRequestsJob sends the negation as
     * smartMosaicEnabled.
     */
    internal fun shouldDisableSmartMosaic(): Boolean {
        return Build.MANUFACTURER == "TCL" && Build.MODEL.contains("Percee TV")
    }

    private fun stopMetadata() {
        PlayerLog.info(name, "stopMetadata")
        reset()
    }

    internal fun triggerAuthorizedEvent() {
        container.trigger(PlayerEvent.AUTHORIZED.value)
    }

    /**
     * The flag is set before the event fires; the payload carries video as currently cached.
     */
    internal fun triggerMetadataLoaded() {
        isMetadataLoaded = true

        val payload = Bundle().apply {
            putParcelable("videoInfo", video)
        }
        container.playback?.trigger(PlayerInternalEvent.DID_LOAD_RESOURCE.value, payload)
    }

    internal fun triggerVideoServiceMetrics(metrics: Metrics) {
        val metricsBundle = bundleOf(
            "attempts" to metrics.videoSessionResponses.toTypedArray(),
            "fallbackUsed" to metrics.videoSessionFallbackUsed,
            "playbackVersion" to metrics.playbackVersion
        )

        container.playback?.trigger(PlayerInternalEvent.DID_LOAD_RESOURCE_METRICS.value, metricsBundle)
    }

    /**
     * Stored for the next request's lastSessionId; a null resource clears it.
     */
    internal fun updateLastSessionId(selectedResource: Resource2?) {
        sessionStorage.lastSessionId = selectedResource?.session
    }

    internal fun updateMetaDataInfo(videoInfo: VideoInfo2) {
        video = videoInfo
    }

    /**
     * A null serverDate clears controlTime; a missing media type is stored as an empty string.
     */
    internal fun updateOptions(videoInfo: VideoInfo2, serverDate: Long?) {
        container.options.apply {
            controlTime = serverDate?.let { MonotonicTimestamp(it) }
            put(InternalOption.FALLBACK_RESOURCES.value, videoInfo.fallbackResources)
            put(InternalOption.VIDEO_LANGUAGES.value, videoInfo.languages)
            put(InternalOption.MEDIA_TYPE.value, videoInfo.type ?: "")

            videoInfo.contentProtectionServer?.let { url ->
                val containerOptions = container.options
                val option = MeltariaOption.DRM_LICENSE_URL
                // A caller-supplied license URL is kept; only an unset one is filled from the
                // server value.
                if (containerOptions[option.value] == null) {
                    containerOptions[option.value] = url.replace(DEVICE_ID_KEY, DEVICE_ID)
                }
            }

            // The ad tag URL option is set only when the builder returns one.
            adTagUrlBuilder.build(videoInfo, container.options)?.let { url ->
                put(InternalOption.AD_TAG_URL.value, url)
            }
        }
    }

    /**
     * Missing source gives id 0; a non-numeric source is logged and no poster update is requested.
     */
    private fun updatePoster() {
        (container.playback as? IdPlayback) ?: return

        try {
            val id = container.options.source?.toInt() ?: 0
            val posterUrl = resolvePosterUrl(id, container.options)

            val payload = Bundle().apply {
                putString("url", posterUrl)
            }
            PlayerLog.info(name, "updatePoster: $posterUrl")
            container.trigger(Event.REQUEST_POSTER_UPDATE.value, payload)
        } catch (e: NumberFormatException) {
            PlayerLog.error(message = "Invalid id for poster: ${container.options.source}")
        }
    }

    /**
     * DAI state bound to this container is released along with the plugin.
     */
    override fun destroy() {
        super.destroy()
        daiLoader.release(container)
    }
}
