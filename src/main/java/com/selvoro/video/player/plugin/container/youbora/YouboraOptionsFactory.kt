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
    private val appPackageName: String?
        get() = context?.packageName.stringOrUndefined()

    companion object

    /**
     * A new Options is built on every call. Nothing is cached between calls.
     */
    fun buildOptions() = Options().apply {
        applySessionInfo(this)
        applyAppInfo(this)
        applyVideoDetails(this, videoInfo)
        addBundleExtras(this)
        R1(1)
    }

    private fun addBundleExtras(youboraOptions: Options) {
        // disaster_recovery_mode and low_latency_resource are set only when their source value
        // exists. dai_pod_serving_enabled is always set and defaults to "false".
        val bundle = Bundle()
        isDisasterRecoveryMode?.let {
            bundle.putString("disaster_recovery_mode", it.toString())
        }
        videoInfo?.let {
            bundle.putString("low_latency_resource", it.lowLatency.toString())
        }
        val isDaiPodServingEnabled = videoInfo?.selectedResource?.isDaiPodServing ?: false
        bundle.putString("dai_pod_serving_enabled", isDaiPodServingEnabled.toString())
        youboraOptions.l2(bundle)
    }

    private fun applyAppInfo(youboraOptions: Options) {
        youboraOptions.S1(appName(context))
        youboraOptions.T1(appVersionName(context))
    }

    private fun applySessionInfo(youboraOptions: Options) {
        youboraOptions.apply {
            Q1(youboraAccount)
            t2(true)
            u2(globoId)
            // Without a videoSessionId, every build gets a different random id, so separate builds
            // do not share a session.
            s2(videoSessionId ?: UUID.randomUUID().toString())
            p2(applyVideoMetadata(this, videoInfo))
        }
    }

    private fun applyVideoMetadata(youboraOptions: Options, videoInfo: VideoInfo2?): Bundle {
        return Bundle().apply {
            youboraOptions.r2(videoInfo?.title.stringOrUndefined())
            youboraOptions.o2(videoInfo?.isLive)
            // A missing CDN is sent as an empty string, not "undefined".
            youboraOptions.U1(videoInfo?.selectedResource?.cdn?.uppercase(Locale.getDefault()) ?: "")
            youboraOptions.m2(videoInfo?.drm)

            // Duration is sent only with an active playback and videoInfo. Live sends 0.0, and VOD
            // milliseconds become seconds: 90500 gives 90.5. With no active playback it is
            // explicitly null.
            if (activePlayback != null) {
                youboraOptions.q2(activePlayback.source)
                videoInfo?.let {
                    youboraOptions.n2(
                        if (videoInfo.isLive) {
                            0.0
                        } else {
                            videoInfo.duration / 1000.toDouble()
                        }
                    )
                }
            } else {
                youboraOptions.n2(null)
            }
        }
    }

    private fun applyVideoDetails(
        youboraOptions: Options,
        videoInfo: VideoInfo2?
    ) {
        youboraOptions.apply {
            V1(source)
            d2(videoInfo?.programId.integerOrUndefined())
            f2(videoInfo?.channelId.integerOrUndefined())
            // The fallback is applied before lowercasing, so a missing kind is sent as
            // "undefined".
            h2(videoInfo?.kind.stringOrUndefined().lowercase(Locale.getDefault()))
            g2("48.0.0")
            i2(appPackageName)
            j2(platformName())
            k2(ExperimentStore.currentExperimentChoice)
            W1(videoInfo?.signal)
            X1(playbackVersion)
            Y1(videoInfo?.selectedResource?.pop)
            // Nullable flags are sent as "true" or "false", or null when unset.
            Z1(wasFallbackUsed?.toString())
            a2(videoInfo?.selectedResource?.adFlagString)
            b2(streamId)
            c2(disableAds?.toString())
            e2(videoInfo?.selectedResource?.isDai?.toString())
        }
    }
}
