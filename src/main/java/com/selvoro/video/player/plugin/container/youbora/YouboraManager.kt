/*
 * Holds at most one Youbora Plugin and forwards content, ad and error events to it. start builds
 * the plugin from YouboraOptionsFactory only when a video session id exists. startPlayback then
 * attaches an ExoPlayer content adapter and an IMA ads adapter, which the fire and forward methods
 * act on. While the plugin is null, the plugin calls are skipped through safe calls.
 */
package com.selvoro.video.player.plugin.container.youbora

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.playback.AndyExoplayerPlayback
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.comm.transform.FastDataConfig
import com.npaw.youbora.lib6.ima.ImaAdapter
import com.npaw.youbora.lib6.plugin.Plugin
import io.meltaria.player.base.ErrorInfo

internal class YouboraManager {
    private var plugin: Plugin? = null

    /**
     * start calls this before building a new plugin, so the previous plugin's adapters are removed
     * before its reference is dropped.
     */
    private fun releasePlugin() {
        plugin?.removeAdapter()
        plugin?.removeAdsAdapter()
        plugin = null
    }

    companion object

    fun start(options: YouboraOptionsFactory, context: Context, fastDataConfig: FastDataConfig?) {
        // Without a video session id, any existing plugin is left untouched and nothing is
        // initialised.
        if (isConfigured(options).not()) {
            return
        }
        YouboraLog.debugLevel = YouboraLog.Level.VERBOSE
        releasePlugin()
        plugin = Plugin(options.buildOptions(), context, fastDataConfig)
        plugin?.fireInit()
    }

    fun destroy() {
        releasePlugin()
        PlayerLog.debug("YouboraLib", "Destroy Youboralib")
    }

    fun fireAdStop() {
       // A null plugin, adapter or flags yields null, which is not true, so the ad break is only
       // stopped once the ads adapter reports it started.
       if(plugin?.getAdsAdapter()?.flags?.isStarted() == true) {
           plugin?.getAdsAdapter()?.fireAdBreakStop()
       }
    }

    fun firePause() {
        plugin?.getAdapter()?.firePause()
    }

    fun fireStop() {
        // Stop is fired only after the content adapter reports a start, using the same null
        // handling as fireAdStop.
        if(plugin?.getAdapter()?.flags?.isStarted() == true) {
            plugin?.getAdapter()?.fireStop()
        }
    }

    fun updateOptions(options: YouboraOptionsFactory) {
        plugin?.setOptions(options.buildOptions())
    }

    fun startPlayback(options: YouboraOptionsFactory, player: Any) {
        // The player must be an AndyExoplayerPlayback whose andyPlayer is an ExoPlayer. These
        // casts run before the plugin null check.
        val exoPlayerInstance = (player as AndyExoplayerPlayback).andyPlayer as ExoPlayer
        plugin?.let {
            ExoPlayerYouboraAdapter(exoPlayerInstance).apply {
                setBandwidthMeter(player.bandwidthMeter)
                (it).setAdapter(this)
            }
        }
        plugin?.setAdsAdapter(ImaAdapter())

        // Options are rebuilt and applied after both adapters are attached.
        plugin?.setOptions(options.buildOptions())

        PlayerLog.debug("YouboraLib", "start")
    }

    fun reportError(errorInfo: ErrorInfo) {
        plugin?.fireError(errorInfo.unifiedCode, errorInfo.unifiedMessage, errorInfo.extraData ?: "", null)
        PlayerLog.error("YouboraLib", errorInfo.extraData ?: "")
    }

    /**
     * The safe cast means only an ExoPlayerYouboraAdapter is affected; any other adapter is left
     * as is.
     */
    fun setSuppressStop(ignore: Boolean) {
        (plugin?.getAdapter() as? ExoPlayerYouboraAdapter)?.setSuppressStop(ignore)
    }

    fun fireInit() {
        plugin?.fireInit()
    }

    fun forwardAdEvent(adEvent: AdEvent?) {
        (plugin?.getAdsAdapter() as? ImaAdapter)?.onAdEvent(adEvent)
    }

    fun forwardAdError(adErrorEvent: AdErrorEvent?) {
        (plugin?.getAdsAdapter() as? ImaAdapter)?.onAdError(adErrorEvent)
    }

    private fun isConfigured(options: YouboraOptionsFactory) = options.videoSessionId != null

    fun fireCustomEvent(eventName: String, dimensions: Map<String, String?>) {
        plugin?.getAdapter()?.fireEvent(eventName, dimensions)
    }


}
