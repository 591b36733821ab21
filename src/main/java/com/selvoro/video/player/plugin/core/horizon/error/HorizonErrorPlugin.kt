package com.selvoro.video.player.plugin.core.horizon.error

import android.os.Bundle
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent.WILL_LOAD_SOURCE
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry

/**
 * An implementation to dispatch player errors to horizon.
 */
internal class HorizonErrorPlugin @VisibleForTesting constructor(
    core: Core,
    private val horizonClientWrapper: HorizonEventReporter
) : HorizonBasePlugin(core, "horizonerrorplugin") {

    /**
     * Set from the last DID_LOAD_RESOURCE that carries a VideoInfo2, and cleared on
     * WILL_LOAD_SOURCE so a previous video's kind is not reported.
     */
    private var videoInfo: VideoInfo2? = null

    init {
        listenTo(core, Event.ERROR.value, ::errorHandler)
        // reset videoInfo on will-load-source event to ensure that it won't
        // be used if a new source is not loaded
        listenTo(core, WILL_LOAD_SOURCE.value) {videoInfo = null}
        // Only the containers present when the plugin is built get this listener.
        core.containers.forEach { container ->
            listenTo(container, Event.ERROR.value, ::errorHandler)
        }
    }

    private fun updateVideoInfo(bundle: Bundle?) {
        // A bundle without a VideoInfo2 keeps the previous value instead of clearing it.
        val videoInfo = bundle?.getParcelable<VideoInfo2>("videoInfo") ?: return
        this.videoInfo = videoInfo
    }

    override fun onPlaybackChanged(playback: Playback) {
        // The ids go into playbackListenerIds from HorizonBasePlugin. YOUBORA_INTERNAL_ERROR
        // shares this handler, so its bundle must also hold an ErrorInfo under the Event.ERROR
        // key.
        playbackListenerIds.addAll(
            listOf(
                listenTo(playback, Event.ERROR.value, ::errorHandler),
                listenTo(
                    playback,
                    InternalEvent.YOUBORA_INTERNAL_ERROR.value,
                    ::errorHandler
                ),
                listenTo(playback, InternalEvent.DID_LOAD_RESOURCE.value, ::updateVideoInfo)
            )
        )
    }

    private fun errorHandler(bundle: Bundle?) {
        // An error is dropped when the bundle has no ErrorInfo or sessionId is still null.
        val errorInfo = bundle?.getParcelable<ErrorInfo>(Event.ERROR.value) ?: return
        val sessionId = sessionId ?: return
        // A missing or non-numeric source gives videoID -1: "123" gives 123, "abc" gives -1. kind
        // is empty when no video info is known.
        horizonClientWrapper.send(
            schema = HorizonErrorSchema(
                videoSessionId = sessionId,
                playerId = getPlayerId2(),
                code = errorInfo.unifiedCode,
                clientCode = errorInfo.clientCode,
                extraData = errorInfo.extraData.orEmpty(),
                message = errorInfo.unifiedMessage,
                kind = videoInfo?.kind.orEmpty(),
                videoId = core.options.source?.toIntOrNull() ?: -1,
            )
        )
    }

    @Keep
    companion object {

        val entry = PluginEntry.Core("horizonerrorplugin") { core ->
            val horizonClientWrapper = HorizonEventReporter(HorizonBasePlugin.horizonClient)
            HorizonErrorPlugin(
                core = core,
                horizonClientWrapper = horizonClientWrapper
            )
        }
    }
}
