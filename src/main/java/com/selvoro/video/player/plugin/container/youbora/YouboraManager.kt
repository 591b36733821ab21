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
import com.npaw.youbora.lib6.plugin.f_2
import io.meltaria.player.base.ErrorInfo

internal class YouboraManager {
    private var plugin: f_2? = null

    private fun releasePlugin() {
        plugin?.j4()
        plugin?.l4()
        plugin = null
    }

    companion object

    /**
     * Does nothing without a videoSessionId. Otherwise any earlier plugin is released first, so
     * only one instance is ever held.
     */
    fun start(options: YouboraOptionsFactory, context: Context, fastDataConfig: FastDataConfig?) {
        if (isConfigured(options).not()) {
            return
        }
        YouboraLog.debugLevel = YouboraLog.Level.VERBOSE
        releasePlugin()
        plugin = f_2(options.buildOptions(), context, fastDataConfig)
        plugin?.B0()
    }

    fun destroy() {
        releasePlugin()
        PlayerLog.debug("YouboraLib", "Destroy Youboralib")
    }

    fun fireAdStop() {
       // Forwarded only when the flag check returns true. A missing plugin or adapter skips it.
       if(plugin?.n1()?.flags?.a() == true) {
           plugin?.n1()?.f()
       }
    }

    fun firePause() {
        plugin?.l1()?.firePause()
    }

    fun fireStop() {
        if(plugin?.l1()?.flags?.a() == true) {
            plugin?.l1()?.fireStop()
        }
    }

    fun updateOptions(options: YouboraOptionsFactory) {
        plugin?.e5(options.buildOptions())
    }

    fun startPlayback(options: YouboraOptionsFactory, player: Any) {
        // Throws ClassCastException unless player is an AndyExoplayerPlayback whose andyPlayer is
        // an ExoPlayer.
        val exoPlayerInstance = (player as AndyExoplayerPlayback).andyPlayer as ExoPlayer
        // The adapter is attached only if start already built a plugin.
        plugin?.let {
            ExoPlayerYouboraAdapter(exoPlayerInstance).apply {
                setBandwidthMeter(player.bandwidthMeter)
                (it).b5(this)
            }
        }
        plugin?.c5(ImaAdapter())

        // Options are rebuilt on each call, so values read from the playback reflect its current
        // state.
        plugin?.e5(options.buildOptions())

        PlayerLog.debug("YouboraLib", "start")
    }

    fun reportError(errorInfo: ErrorInfo) {
        // A missing extraData is sent and logged as an empty string.
        plugin?.A0(errorInfo.unifiedCode, errorInfo.unifiedMessage, errorInfo.extraData ?: "", null)
        PlayerLog.error("YouboraLib", errorInfo.extraData ?: "")
    }

    /**
     * Has no effect unless the attached adapter is an ExoPlayerYouboraAdapter, i.e. after
     * startPlayback.
     */
    fun setSuppressStop(ignore: Boolean) {
        (plugin?.l1() as? ExoPlayerYouboraAdapter)?.setSuppressStop(ignore)
    }

    fun fireInit() {
        plugin?.D0()
    }

    fun forwardAdEvent(adEvent: AdEvent?) {
        (plugin?.n1() as? ImaAdapter)?.onAdEvent(adEvent)
    }

    fun forwardAdError(adErrorEvent: AdErrorEvent?) {
        (plugin?.n1() as? ImaAdapter)?.onAdError(adErrorEvent)
    }

    private fun isConfigured(options: YouboraOptionsFactory) = options.videoSessionId != null

    fun fireCustomEvent(eventName: String, dimensions: Map<String, String?>) {
        plugin?.l1()?.fireEvent(eventName, dimensions)
    }


}
