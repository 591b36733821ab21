/*
 * Sets up a Google IMA dynamic ad insertion stream for a player container and suspends until that
 * stream's query string is known. requestStreamUrl builds the stream player, display layout,
 * display container and ads loader, stores them in the container's options, and sends the stream
 * request. The result arrives along one of two paths: for full service, the stream player's URL
 * callback supplies it; for pod serving, the ads-loaded listener builds it from the stream ID. The
 * stream manager created on load forwards ad events to the container as internal events, and
 * release destroys it and clears every options entry the request wrote.
 */
package com.selvoro.video.player.plugin.container.dai

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.extensions.daiAdDisplayContainer
import com.selvoro.video.player.extensions.daiAdsLoader
import com.selvoro.video.player.extensions.daiAndyVideoStreamPlayer
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.container.dai.StreamServing.Companion.buildStreamQuery
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.google.ads.interactivemedia.v3.api.StreamRequest
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DaiLoader(
    private val context: Context,
    private val andyVideoStreamPlayerFactory: DaiVideoStreamPlayerFactory,
    private val streamDisplayContainerFactory: StreamDisplayContainerFactory,
    private val imaSdkFactory: ImaSdkFactory,
    private val imaSdkSettings: ImaSdkSettings
) {

    /**
     * Set only when the ads-loaded event arrives; it stays null until then and after release.
     */
    private var streamManager: StreamManager? = null
    private var streamDisplayContainer: StreamDisplayContainer? = null

    fun release(container: Container) {
        streamManager?.destroy()
        streamManager = null
        streamDisplayContainer = null
        container.options.daiAdsLoader?.release()
        container.options.daiAndyVideoStreamPlayer = null
        container.options.daiAdsLoader = null
        container.options.daiAdDisplayContainer = null
    }

    private fun getPublisherProvidedId(container: Container): String? =
        container.options[PlayerOption.AD_PUBLISHER_PROVIDED_ID.value] as? String

    /**
     * Resumes with a query string, not a full URL. For FullService it is the part after the first
     * "?" of the URL given to the stream player. For PodServing it is stream_id, network_code and
     * custom_asset_key joined by "&". Any ad error resumes with that error's exception instead.
     */
    suspend fun requestStreamUrl(serving: StreamServing, container: Container): String =
        suspendCoroutine { cont ->
            val videoStreamPlayer =
                andyVideoStreamPlayerFactory.createStreamPlayer(container, StreamUrlCallback(serving, cont))

            val displayContainerLayout = createDisplayLayout()
            val displayContainer =
                streamDisplayContainerFactory.createContainer(videoStreamPlayer, displayContainerLayout)

            val adsLoader = imaSdkFactory.createAdsLoader(context, imaSdkSettings, displayContainer)

            // FullService asks for a live stream by asset key, while PodServing asks for a pod
            // stream by network code and custom asset key.
            val streamRequest = when (serving) {
                is StreamServing.FullService -> imaSdkFactory.createLiveStreamRequest(serving.assetKey, null)
                is StreamServing.PodServing -> imaSdkFactory.createPodStreamRequest(
                    serving.networkCode, serving.customAssetKey, ""
                )
            }

            container.options.daiAndyVideoStreamPlayer = videoStreamPlayer
            container.options.daiAdDisplayContainer = displayContainerLayout

            streamRequest.applyAdTagParameters(
                getDaiCustomData(container),
                getPublisherProvidedId(container)
            )
            adsLoader.addAdErrorListener { err ->
                cont.resumeWithException(err.error)
            }
            adsLoader.addAdsLoadedListener { e ->
                initStreamManager(e, container)
                // FullService does nothing here because its result comes from StreamUrlCallback
                // once the player receives a URL.
                when (serving) {
                    is StreamServing.FullService -> {}
                    is StreamServing.PodServing -> {
                        try {
                            // A null or empty stream ID becomes an exception. The catch below
                            // hands it to the coroutine, so it does not escape the listener.
                            val streamId = streamManager?.streamId?.takeIf { it.isNotEmpty() }
                                ?: throw IllegalArgumentException("Stream ID is null or empty")
                            cont.resume(serving.buildStreamQuery(streamId))
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                        }
                    }
                }
            }
            adsLoader.requestStream(streamRequest)
            // The loader is stored and announced to playback only after the request has been sent.
            attachAdsLoader(container, adsLoader)
            streamDisplayContainer = displayContainer
        }

    /**
     * The rendering settings use an empty set of UI elements. If the event carries no stream
     * manager, the field becomes null, and pod serving then fails with the "Stream ID is null or
     * empty" exception.
     */
    private fun initStreamManager(e: AdsManagerLoadedEvent, container: Container) {
        val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings().apply {
            setUiElements(setOf())
        }
        streamManager = e.streamManager?.apply {
            init(adsRenderingSettings)
            addAdEventListener { adEvent ->
                triggerAdEvent(adEvent, container)
            }

            PlayerLog.info("DAILoader", "DAI session id: ${e.streamManager?.streamId}")
        }
    }

    /**
     * Triggers DAI Events based on @adEvent params.
     */
    private fun triggerAdEvent(adEvent: AdEvent, container: Container) {
        // Only these five ad event types are turned into container events; every other type is
        // ignored.
        when (adEvent.type) {
            AdEvent.AdEventType.TAPPED -> container.trigger(InternalEvent.DID_TAP_DAI_DISPLAY_CONTAINER.value)
            AdEvent.AdEventType.AD_PERIOD_STARTED -> container.trigger(InternalEvent.DID_START_DAI_AD_PERIOD.value)
            AdEvent.AdEventType.AD_PERIOD_ENDED -> container.trigger(InternalEvent.DID_END_DAI_AD_PERIOD.value)
            AdEvent.AdEventType.AD_BREAK_STARTED -> container.trigger(InternalEvent.DID_START_DAI_AD_BREAK.value)
            AdEvent.AdEventType.AD_BREAK_ENDED -> container.trigger(InternalEvent.DID_END_DAI_AD_BREAK.value)
            else -> {}
        }
    }

    private fun createDisplayLayout(): FrameLayout =
        FrameLayout(context).apply {
            // The fixed id lets the layout be found as R.id.daiAdDisplayContainer, and the layout
            // params make it fill its parent.
            id = R.id.daiAdDisplayContainer
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    /**
     * A missing option gives null, but a value that is not a map throws ClassCastException.
     */
    private fun getDaiCustomData(container: Container) =
        container.options[PlayerOption.DAI_CUSTOM_DATA.value] as Map<*, *>?

    // Only non-empty parameters are sent; nothing is set when none are present
    private fun StreamRequest.applyAdTagParameters(daiCustomData: Map<*, *>?, ppid: String?) {
        // For example, custom data {a=1, b=x} with ppid "p1" gives cust_params "a=1&b=x" and ppid
        // "p1".
        val adTagParameters = mutableMapOf<String, String>()
        daiCustomData.buildCustomParams()?.let { adTagParameters["cust_params"] = it }
        if (!ppid.isNullOrEmpty()) {
            adTagParameters["ppid"] = ppid
        }
        if (adTagParameters.isNotEmpty()) {
            setAdTagParameters(adTagParameters)
        }
    }

    /**
     * Returns null for a null or empty map, so no cust_params entry is added. Keys and values are
     * written with their toString as they are.
     */
    private fun Map<*, *>?.buildCustomParams() =
        (this?.takeIf { it.isNotEmpty() }
            ?.map { "${it.key}=${it.value}" }
            ?.joinToString("&"))

    private fun attachAdsLoader(container: Container, adsLoader: AdsLoader?) {
        container.options.daiAdsLoader = adsLoader
        // Playback is notified only after the loader is in the options, so listeners can read it
        // from there.
        container.playback?.trigger(com.selvoro.video.player.base.InternalEvent.DID_LOAD_DAI_ADS_LOADER.value)
    }

    companion object DaiLoaderCompanion {

    }

    /**
     * Given to the stream player factory as the URL callback, it resumes the coroutine only for
     * FullService.
     */
    private class StreamUrlCallback(
        val serving: StreamServing,
        private val continuation: Continuation<String>,
        ) : Function1<String, Unit> {
        override operator fun invoke(playbackUrl: String) {
            when (serving) {
                is StreamServing.FullService -> {
                    try {
                        // For example, "path?a=1&b=2" gives "a=1&b=2". A URL without "?" throws
                        // IndexOutOfBoundsException, which is caught below.
                        continuation.resume(playbackUrl.split("?")[1])
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                    }
                }
                is StreamServing.PodServing -> {}
            }
        }

    }
}
