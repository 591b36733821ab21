/*
 * Performs one video-service request for an IdPlugin and applies the result through the plugin's
 * internal methods. run reads request parameters from the plugin, calls VideoService.load, and on
 * success releases old DAI state and tries to load a DAI suffix. A renew request then only
 * republishes resources; otherwise options, metadata, session id and events are applied in a fixed
 * order. Service errors go to handleVideoServiceError.
 */
package com.selvoro.video.player.plugin.container

import io.meltaria.player.base.BaseObject
import android.os.Build
import com.selvoro.video.player.util.isWebViewPackageEnabled
import com.selvoro.video.sdk.service.VideoService
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.PlayerType
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * A new instance is built for each makeRequests call and run once.
 */
internal class MakeRequestsJob(
    private val videoId: Int,
    private val plugin: IdPlugin,
    private val service: VideoService,
    private val type: PlayerType,
    private val renewRequest: Boolean
) {
    companion object {
        /**
         * Player version sent with every load request.
         */
        private const val PLAYER_VERSION = "48.0.0"
    }

    suspend fun run() {
        val videoResult = try {
            val quality = plugin.quality
            val videoSessionId = plugin.videoSessionId
            val allowRestrictedContent = plugin.allowRestrictedContent
            val location = plugin.location
            val token = plugin.token
            val lastSessionId = plugin.sessionStorage.lastSessionId
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val smartMosaicEnabled = !plugin.shouldDisableSmartMosaic()
            service.load(
                videoId.toLong(),
                type,
                PLAYER_VERSION,
                ContentProtection.WIDEVINE,
                videoSessionId,
                quality,
                allowRestrictedContent,
                location,
                token,
                lastSessionId,
                manufacturer,
                smartMosaicEnabled
            )
        } catch (e: CancellationException) {
            return
        } catch (e: Exception) {
            plugin.handlePlaybackError(
                "unexpected-video-service-error",
                e.message ?: "",
                e.stackTraceToString()
            )
            return
        }

        when (videoResult) {
            is VideoService.Result.Success -> {
                val videoInfo = videoResult.videoInfo.toContentMetadataFromVideo()
                val daiSuffixUrl = try {
                    // Previous DAI state is released before any new suffix is requested.
                    plugin.resetDai()
                    // Without an enabled WebView package no suffix is requested and URLs stay
                    // unchanged.
                    if (isWebViewPackageEnabled(BaseObject.applicationContext)) {
                        plugin.loadDaiSuffixUrl(videoInfo.selectedResource)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // Cancellation during DAI loading drops the whole result; other failures are
                    // reported and playback continues without a suffix.
                    if (e is CancellationException) {
                        return
                    } else {
                        plugin.handleDaiError(videoInfo.selectedResource, e)
                        null
                    }
                }

                plugin.handleDaiResponse(videoInfo, daiSuffixUrl)

                // updateOptions runs before the metadata event so listeners see the new options,
                // and triggerMetadataLoaded follows updateMetaDataInfo because it publishes the
                // cached video.
                if (renewRequest) {
                    plugin.renewRequest(videoInfo)
                } else {
                    plugin.updateOptions(videoInfo, videoResult.serverDate)
                    plugin.updateMetaDataInfo(videoInfo)
                    plugin.updateLastSessionId(videoInfo.selectedResource)
                    plugin.triggerAuthorizedEvent()
                    plugin.triggerVideoServiceMetrics(videoResult.metrics)
                    plugin.triggerMetadataLoaded()
                }
            }

            is VideoService.Result.Error -> {
                plugin.handleVideoServiceError(videoResult)
            }
        }
    }
}
