/*
 * Describes one player-session-info report, schema version 2.6, as a map of session fields. The
 * payload combines the flags passed in with fields read from VideoInfo2, plus constants such as
 * autoPlay true and the playback name. The map is rebuilt on every read of payload, and keys for
 * optional values are left out rather than set to null.
 */
package com.selvoro.video.player.plugin.core.horizon.session

import com.selvoro.video.player.plugin.container.CdnName
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.core.horizon.HorizonSchema2
import java.util.UUID

data class HorizonSessionSchema(private val videoSessionId: String?,
        private val videoInfo: VideoInfo2,
        private val playerId: String,
        private val disableAds: Boolean,
        private val downloadedSession: Boolean,
        private val isDisasterRecoveryMode: Boolean,
        private val globoId: String,
        private val enableFrameAds: Boolean,
        private val startMuted: Boolean) : HorizonSchema2 {

    private val schemaName = "player-session-info"

    private val schemaVersion = "2.6"

    override val version: String
        get() = schemaVersion

    /**
     * Because resolvedVideoSessionId is evaluated during each build, a null videoSessionId yields
     * a different random id on each read of payload.
     */
    override val payload: Map<String, Any>
        get() = mutableMapOf(
                "playerId" to playerId,
                "videoSessionId" to resolvedVideoSessionId,
                "videoId" to videoInfo.videoId,
                "programId" to videoInfo.programId,
                "channelId" to videoInfo.channelId,
                "kind" to videoInfo.kind,
                "autoPlay" to true,
                "duration" to duration,
                "encrypted" to videoInfo.encrypted,
                "subscriberOnly" to videoInfo.subscriberOnly,
                "adult" to videoInfo.adult,
                "cdn" to (videoInfo.selectedResource?.cdn ?: CdnName.GLOBO.cdnName),
                "playback" to "exoplayerplayback",
                "muted" to startMuted,
                "disableAds" to disableAds,
                "downloadedSession" to downloadedSession,
                "disasterRecoveryMode" to isDisasterRecoveryMode,
                "globoId" to globoId,
                "enableFrameAds" to enableFrameAds
        ).apply {
            // signal and drmProtocol appear only when present, since the map holds only non-null
            // values; the cdn entry instead falls back to the GLOBO name when no resource is
            // selected.
            videoInfo.signal?.let { put("signal", it) }
            videoInfo.drm?.let { put("drmProtocol", it) }
        }

    override val name: String
        get() = schemaName

    // Live videos report a duration of -1
    private val duration: Int
        get() = if (videoInfo.isLive) -1 else videoInfo.duration

    // Falls back to a random id when no session id is known
    private val resolvedVideoSessionId: String
        get() = videoSessionId ?: UUID.randomUUID().toString()
}
