/*
 * Builds a fresh Youbora Options object from the video, playback and session values given at
 * construction. buildOptions applies session info in order, which also fills title, CDN, DRM,
 * resource and duration. It then applies app info, then numbered custom dimensions, then the
 * content custom-dimension bundle. Nullable inputs either stay null or become "undefined" through
 * the fallback helpers, depending on the field.
 */
package com.selvoro.video.player.plugin.container.youbora

import android.content.Context
import android.os.Bundle
import com.selvoro.video.player.extensions.adFlagString
import com.selvoro.video.player.extensions.isDaiPodServing
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.settings.ExperimentStore
import com.selvoro.video.player.util.appName
import com.selvoro.video.player.util.appVersionName
import com.selvoro.video.player.util.platformName
import com.npaw.youbora.lib6.plugin.Options
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Playback
import java.util.Locale
import java.util.UUID

internal class YouboraOptionsFactory(
    private val videoInfo: VideoInfo2? = null,
    private val activePlayback: Playback? = null,
    val videoSessionId: String? = null,
    private val youboraAccount: String,
    private val globoId: String? = null,
    private val source: String? = null,
    private val disableAds: Boolean? = null,
    private val streamId: String? = null,
    private val playbackVersion: String? = null,
    private val wasFallbackUsed: Boolean? = null,
    private val isDisasterRecoveryMode: Boolean? = null,
    private val context: Context? = BaseObject.applicationContext,
) {
    /**
     * A null context gives "undefined" rather than null.
     */
    private val appPackageName: String?
        get() = context?.packageName.stringOrUndefined()

    companion object

    /**
     * Each call creates new Options. Values read at call time, such as the current experiment
     * choice, reflect the moment of the call.
     */
    fun buildOptions() = Options().apply {
        applySessionInfo(this)
        applyAppInfo(this)
        applyVideoDetails(this, videoInfo)
        addBundleExtras(this)
        adsAfterStop = 1
    }

    /**
     * The disaster-recovery key is only added when that flag is non-null, and the low-latency key
     * only when videoInfo is present. The DAI pod serving key is always written, defaulting to
     * "false".
     */
    private fun addBundleExtras(youboraOptions: Options) {
        val bundle = Bundle()
        isDisasterRecoveryMode?.let {
            bundle.putString("disaster_recovery_mode", it.toString())
        }
        videoInfo?.let {
            bundle.putString("low_latency_resource", it.lowLatency.toString())
        }
        val isDaiPodServingEnabled = videoInfo?.selectedResource?.isDaiPodServing ?: false
        bundle.putString("dai_pod_serving_enabled", isDaiPodServingEnabled.toString())
        youboraOptions.contentCustomDimensions = bundle
    }

    private fun applyAppInfo(youboraOptions: Options) {
        youboraOptions.appName = appName(context)
        youboraOptions.appReleaseVersion = appVersionName(context)
    }

    private fun applySessionInfo(youboraOptions: Options) {
        youboraOptions.apply {
            accountCode = youboraAccount
            isAutoStart = true
            username = globoId
            // With no session id, every build gets a different random transaction code.
            contentTransactionCode = videoSessionId ?: UUID.randomUUID().toString()
            contentMetadata = applyVideoMetadata(this, videoInfo)
        }
    }

    /**
     * The returned Bundle has no entries; the block only sets fields on youboraOptions as a side
     * effect.
     */
    private fun applyVideoMetadata(youboraOptions: Options, videoInfo: VideoInfo2?): Bundle {
        return Bundle().apply {
            youboraOptions.contentTitle = videoInfo?.title.stringOrUndefined()
            youboraOptions.contentIsLive = videoInfo?.isLive
            // The CDN is uppercased in the default locale, and is an empty string when there is no
            // resource or CDN.
            youboraOptions.contentCdn = videoInfo?.selectedResource?.cdn?.uppercase(Locale.getDefault()) ?: ""
            youboraOptions.contentDrm = videoInfo?.drm

            // Duration is only computed while a playback is active; with a playback but no
            // videoInfo, contentDuration keeps its prior value.
            if (activePlayback != null) {
                youboraOptions.contentResource = activePlayback.source
                videoInfo?.let {
                    youboraOptions.contentDuration =
                        if (videoInfo.isLive) {
                            0.0
                        } else {
                            // Converts milliseconds to seconds, for example 90000 becomes 90.0;
                            // live content reports 0.0.
                            videoInfo.duration / 1000.toDouble()
                        }
                }
            } else {
                youboraOptions.contentDuration = null
            }
        }
    }

    private fun applyVideoDetails(
        youboraOptions: Options,
        videoInfo: VideoInfo2?
    ) {
        youboraOptions.apply {
            contentCustomDimension1 = source
            // Ids become their decimal text, or "undefined" when videoInfo or the id is null.
            contentCustomDimension17 = videoInfo?.programId.integerOrUndefined()
            contentCustomDimension19 = videoInfo?.channelId.integerOrUndefined()
            // Lowercasing runs after the fallback, so a missing kind yields "undefined".
            contentCustomDimension20 = videoInfo?.kind.stringOrUndefined().lowercase(Locale.getDefault())
            contentCustomDimension2 = "48.0.0"
            contentCustomDimension3 = appPackageName
            contentCustomDimension4 = platformName()
            contentCustomDimension5 = ExperimentStore.currentExperimentChoice
            contentCustomDimension10 = videoInfo?.signal
            contentCustomDimension11 = playbackVersion
            contentCustomDimension12 = videoInfo?.selectedResource?.pop
            // Nullable booleans become "true" or "false", or stay null when not supplied.
            contentCustomDimension13 = wasFallbackUsed?.toString()
            contentCustomDimension14 = videoInfo?.selectedResource?.adFlagString
            contentCustomDimension15 = streamId
            contentCustomDimension16 = disableAds?.toString()
            contentCustomDimension18 = videoInfo?.selectedResource?.isDai?.toString()
        }
    }
}
