/*
 * Reports player events to Horizon with playback context attached. Subclasses call handleEvent,
 * which defers to withSessionId; sendHorizonEvent then packs the event with the playback time, the
 * shared event counter and the live-only frame ads value, and sends it. That context comes from
 * the VideoInfo2 stored by the DID_LOAD_RESOURCE listener, so before any resource has loaded both
 * time fields are null.
 */
package com.selvoro.video.player.plugin.core.horizon.events

import android.os.Bundle
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.extensions.eventCounter
import com.selvoro.video.player.extensions.controlTime
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback

abstract class HorizonEventPlugin(core: Core, private val horizonClientWrapper: HorizonEventReporter,
        name: String) : HorizonBasePlugin(core, name) {

    private var videoInfo: VideoInfo2? = null

    private fun sendHorizonEvent(event: String, value: String?,
            subject: String?) {
        val horizonEventSchema = HorizonEventSchema(
                sessionId,
                event,
                value,
                currentPlaybackTime,
                core.sharedData.eventCounter,
                frameAdsInterval,
                subject)

        horizonClientWrapper.send(horizonEventSchema)
        // Incremented after sending, so each event carries the count of events sent before it;
        // because it lives in core.sharedData, the count is shared with anything else using this
        // core.
        core.sharedData.eventCounter++
    }

    private val currentPlaybackTime: Int?
        get() = videoInfo?.let {
            // Live streams report currentTime and other videos report position; both are truncated
            // to whole units by toInt.
            if (it.isLive) {
                core.activePlayback?.currentTime?.toInt()
            } else {
                core.activePlayback?.position?.toInt()
            }
        }

    // Only reported for live videos
    private val frameAdsInterval: Int?
        get() = videoInfo?.let { if (!it.isLive) null else it }
                ?.let { core.options.controlTime?.currentTimestamp()?.toInt() }

    override fun onPlaybackChanged(playback: Playback) {
        playbackListenerIds.add(listenTo(playback, InternalEvent.DID_LOAD_RESOURCE.value) { bundle ->
            handleLoadMetadata(bundle)
        })
    }

    private fun handleLoadMetadata(bundle: Bundle?) {
        // A null bundle, or one without videoInfo, keeps the previously stored value.
        bundle?.let {
            bundle.getParcelable<VideoInfo2>("videoInfo")?.let { value ->
                videoInfo = value
            }
        }
    }

    protected open fun handleEvent(event: String, value: String? = null, subject: String? = null) {
        withSessionId {
            sendHorizonEvent(event, value, subject)
        }
    }
}
