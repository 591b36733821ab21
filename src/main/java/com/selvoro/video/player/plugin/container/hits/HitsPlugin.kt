/*
 * Sends a hit each time a playback of a non-live video reports READY. On each container playback
 * change it drops its listeners from the previous playback and subscribes to the new one. On the
 * new playback, a resource-load event stores the video info and the READY event launches sendHits.
 * sendHits runs on the IO dispatcher, fetches an access key, signs it with an MD5 digest and posts
 * the hit, logging rather than rethrowing any failure.
 */
package com.selvoro.video.player.plugin.container.hits

import android.os.Bundle

import androidx.annotation.Keep

import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.util.EnvironmentConfig
import com.selvoro.video.player.util.SingleThreadScope
import com.selvoro.video.player.log.PlayerLog

import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent as MeltariaInternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

import java.security.MessageDigest

import kotlinx.coroutines.launch

import org.apache.commons.codec.binary.Hex

/**
 * Plugin that sends a signed hit for each non-live video once its playback is ready.
 */
class HitsPlugin(
    container: Container,
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider,
    private val hitsApi: HitsApi =
        SharedDependencyGraph.dependencies.getValue(HitsApi::class).invoke() as HitsApi,
    private val baseUrl: String = EnvironmentConfig.resolve(container.options).stats
) : ContainerPlugin(container, name = "hitsPlugin") {
    private val playback: Playback?
        get() = container.playback

    private var videoInfo: VideoInfo2? = null
    /**
     * IDs of listeners on the current playback, kept so handlePlaybackChange can remove them
     * before subscribing to a new one; otherwise an old playback's READY would still trigger hits.
     */
    private val listenerIds = mutableListOf<String>()

    init {
        listenTo(container, MeltariaInternalEvent.DID_CHANGE_PLAYBACK.value) {
            handlePlaybackChange()
        }
    }

    private fun handlePlaybackChange() {
        // With no playback attached, the existing listeners are left in place.
        val playbackValue = playback ?: return
        stopPlaybackListeners()
        listenerIds += listenTo(playbackValue, InternalEvent.DID_LOAD_RESOURCE.value, ::updateVideoInfo)
        listenerIds += listenTo(playbackValue, Event.READY.value) { sendHits() }
    }

    private fun stopPlaybackListeners() {
        listenerIds.forEach { stopListening(it) }
        listenerIds.clear()
    }

    /**
     * Returns early when no video info has arrived yet or the video is live. The key fetch and the
     * hit send run in sequence, and a failure in either is only logged, so the hit is not retried.
     */
    private fun sendHits() = SingleThreadScope.launch(dispatcherProvider.io) {
        try {
            val currentVideoInfo = videoInfo ?: return@launch
            if (currentVideoInfo.isLive) return@launch

            val accessKey = hitsApi.fetchAccessKey(
                baseUrl = baseUrl,
                videoId = currentVideoInfo.videoId,
                programId = currentVideoInfo.programId
            )

            val clientSignature = appendSignature(accessKey)

            hitsApi.sendHit(
                baseUrl = baseUrl,
                videoId = currentVideoInfo.videoId,
                programId = currentVideoInfo.programId,
                clientSignature = clientSignature
            )

            PlayerLog.debug(name, "Hit was sent")
        } catch (e: Exception) {
            PlayerLog.error(name, "Error on sendHitRequest", e)
        }
    }

    private fun updateVideoInfo(data: Bundle?) {
        // A null bundle or missing entry clears videoInfo, which makes the next sendHits return
        // without sending.
        videoInfo = data?.getParcelable("videoInfo")
    }

    /**
     * Hex-encodes the 16-byte MD5 digest of the UTF-8 bytes as 32 lowercase hex characters.
     */
    private fun md5Hex(text: String): String =
        String(
            Hex.encodeHex(
                MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            )
        )

    /**
     * The signature is the access key followed by the hex MD5 of the key joined with a fixed
     * suffix, so the result is 32 characters longer than the key.
     */
    private fun appendSignature(accessKey: String): String =
        accessKey + md5Hex(accessKey + "YOUR_HITS_SIGNATURE_SALT")

    @Keep
    companion object {
        // Registers the plugin under the same name passed to ContainerPlugin, with the constructor
        // as factory; @Keep stops code shrinking from removing the companion.
        private val ENTRY = PluginEntry.Container("hitsPlugin", ::HitsPlugin)

        fun getEntry() = ENTRY
    }
}
