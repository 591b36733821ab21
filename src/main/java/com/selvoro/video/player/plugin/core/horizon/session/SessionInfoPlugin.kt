/*
 * Sends a session-info report for online playback each time a playback finishes loading a
 * resource. Every playback change re-runs the base handling, then adds a DID_LOAD_RESOURCE
 * listener whose id is kept in playbackListenerIds. A VideoInfo2 found in that event's bundle is
 * passed through withSessionId and sent as a HorizonSessionSchema with downloadedSession false.
 * The option-backed properties read core.options on each access, so every report reflects the
 * options as they are at send time.
 */
package com.selvoro.video.player.plugin.core.horizon.session

import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.extensions.globoId
import com.selvoro.video.player.extensions.disableAds
import com.selvoro.video.player.extensions.isDisasterRecoveryMode
import com.selvoro.video.player.extensions.enableFrameAds
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.core.horizon.HorizonBasePlugin
import com.selvoro.video.player.plugin.core.horizon.HorizonEventReporter
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback
import io.meltaria.player.extensions.startMuted
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class SessionInfoPlugin(core: Core,
        private val horizonClientWrapper: HorizonEventReporter) : HorizonBasePlugin(core,
        "horizonsessioninfoplugin") {

    companion object {
        val pluginEntry = PluginEntry.Core("horizonsessioninfoplugin", ::createPlugin)

        private fun createPlugin(core: Core): CorePlugin = SessionInfoPlugin(core,
                HorizonEventReporter(HorizonBasePlugin.horizonClient))
    }

    private val isStartMuted
        get() = core.options.startMuted

    private val isDisasterRecoveryMode
        get() = core.options.isDisasterRecoveryMode

    override fun onPlaybackChanged(playback: Playback) {
        // Called first so the base class handles the new playback before this listener is added.
        super.onPlaybackChanged(playback)

        playbackListenerIds.add(listenTo(playback, InternalEvent.DID_LOAD_RESOURCE.value) {
            // A null bundle, or a bundle without videoInfo, sends nothing.
            it?.getParcelable<VideoInfo2>("videoInfo")?.let { value ->
                handleVideoInfo(value)
            }
        })
    }

    private val shouldDisableAds
        get() = core.options.disableAds

    private val shouldEnableFrameAds: Boolean
        get() = core.options.enableFrameAds

    private val globoId: String
        get() = core.options.globoId

    private fun handleVideoInfo(value: VideoInfo2) {
        // The id supplied here is a non-null String, so the schema never falls back to a random
        // session id on this path.
        withSessionId { videoSessionId -> sendSessionInfo(videoSessionId, value) }
    }

    private fun sendSessionInfo(videoSessionId: String, value: VideoInfo2) {
        horizonClientWrapper.send(HorizonSessionSchema(
                videoSessionId,
                value,
                playerId = getPlayerId2(),
                disableAds = shouldDisableAds,
                downloadedSession = false,
                isDisasterRecoveryMode = isDisasterRecoveryMode,
                globoId = globoId,
                enableFrameAds = shouldEnableFrameAds,
                startMuted = isStartMuted))
    }
}
