/*
 * Reports the current playback's frame-ad errors to horizon as error schemas. On each playback
 * change it stops the error listeners it registered for the previous playback, then subscribes to
 * the eight frame-ad error events and to resource loads on the new one. Resource loads store the
 * latest VideoInfo2, and WILL_LOAD_SOURCE on the core clears it, so the kind sent with an error
 * matches the current source or is empty. Each error becomes a HorizonErrorSchema whose code is
 * the event name and whose message comes from the bundle.
 */
package com.selvoro.video.player.plugin.core.horizon.error

import android.os.Bundle
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.base.FrameAdEventError
import io.meltaria.player.base.InternalEvent.WILL_LOAD_SOURCE
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry

internal class HorizonFrameAdErrorPlugin @VisibleForTesting constructor(
    core: Core,
    private val horizonClientWrapper: HorizonEventReporter
) : HorizonBasePlugin(core, "horizonframeaderrorplugin") {

    /**
     * This is null until a DID_LOAD_RESOURCE bundle carries a VideoInfo2 and again after
     * WILL_LOAD_SOURCE; while it is null, kind is sent as an empty string.
     */
    private var videoInfo: VideoInfo2? = null
    /**
     * Holds the ids of the frame-ad error listeners on the current playback, so that the next
     * playback change can stop them.
     */
    private val activeListenerIds: ArrayList<String> = arrayListOf()
    private val frameAdErrorNames = listOf(
        FrameAdEventError.ERROR_FRAME_AD,
        FrameAdEventError.GAM_ERROR_FRAME_AD,
        FrameAdEventError.URL_ERROR_FRAME_AD,
        FrameAdEventError.IMAGE_ERROR_FRAME_AD,
        FrameAdEventError.QR_CODE_ERROR_FRAME_AD,
        FrameAdEventError.PIXEL_ERROR_FRAME_AD,
        FrameAdEventError.DISPLAY_AD_ERROR_FRAME_AD,
        FrameAdEventError.HIDE_AD_ERROR_FRAME_AD
    ).map { it.value }

    init {
        // reset videoInfo on will-load-source event to ensure that it won't
        // be used if a new source is not loaded
        listenTo(core, WILL_LOAD_SOURCE.value) {videoInfo = null}
    }

    private fun stopPlaybackListeners() {
        activeListenerIds.forEach {
            stopListening(it)
        }
        activeListenerIds.clear()
    }

    private fun updateVideoInfo(bundle: Bundle?) {
        val videoInfo = bundle?.getParcelable<VideoInfo2>("videoInfo") ?: return
        this.videoInfo = videoInfo
    }

    private fun listenToFrameAdErrors(playback: Playback) {
        listenTo(playback, InternalEvent.DID_LOAD_RESOURCE.value) {
            updateVideoInfo(it)
        }
        frameAdErrorNames.forEach { adErrorName ->
            activeListenerIds.add(
                listenTo(playback, adErrorName) {
                    reportFrameAdError(adErrorName, it)
                }
            )
        }
    }

    override fun onPlaybackChanged(playback: Playback) {
        super.onPlaybackChanged(playback)

        with(playback) {
            // Stopping the old listeners before subscribing keeps one listener per error name;
            // otherwise the previous playback's listeners would keep reporting as well.
            stopPlaybackListeners()
            listenToFrameAdErrors(this)
        }
    }

    private fun reportFrameAdError(adErrorName: String, bundle: Bundle?) {
        // An event without a "message" string is dropped, and so is any error raised before a
        // session id exists.
        val message = bundle?.getString("message") ?: return
        val sessionId = sessionId ?: return
        // videoId falls back to -1 when the source is missing or not numeric; for example, "abc"
        // gives -1.
        horizonClientWrapper.send(
            schema = HorizonErrorSchema(
                videoSessionId = sessionId,
                playerId = getPlayerId2(),
                code = adErrorName,
                clientCode ="",
                extraData = "",
                message = message,
                kind = videoInfo?.kind.orEmpty(),
                videoId = core.options.source?.toIntOrNull() ?: -1,
            )
        )
    }

    @Keep
    companion object {
        val entry = PluginEntry.Core("horizonframeaderrorplugin") { core ->
            val client = HorizonEventReporter(HorizonBasePlugin.horizonClient)
            HorizonFrameAdErrorPlugin(
                core, client
            )
        }
    }
}
