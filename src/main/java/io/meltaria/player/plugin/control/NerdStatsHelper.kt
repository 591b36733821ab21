/*
 * Gathers playback diagnostics from the ExoPlayer, the playback wrapper, the video info and the
 * device build into a NerdStats snapshot, and hands each snapshot to the updateAndPost callback.
 * start registers this object as a player listener and posts a first snapshot. Each snapshot then
 * schedules the next one second later on the main-thread handler. Play-when-ready changes, state
 * changes and position discontinuities refresh at once and restart that one-second timer. stop
 * unregisters the listener and cancels the pending run, and the started flag makes repeated start
 * or stop calls do nothing.
 */
package io.meltaria.player.plugin.control

import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selvoro.video.player.device.PlayerViewSizeProvider
import com.selvoro.video.player.device.PlayerInfo
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.capitalize
import com.selvoro.video.player.extensions.sessionStats
import com.selvoro.video.player.plugin.container.VideoInfo2
import com.selvoro.video.player.plugin.container.stats.PlaybackSessionStats
import com.selvoro.video.player.settings.ExperimentStore
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.playback.ExoPlayerPlayback

/**
 * When platformInfo and deviceResolution are not passed in, they come from SharedDependencyGraph
 * lookups cast to the expected types, and getValue throws at construction if the key is absent.
 */
class NerdStatsHelper(
    val videoInfo: VideoInfo2?,
    val playback: ExoPlayerPlayback,
    val core: Core,
    val updateAndPost: (NerdStats) -> Unit,
    private val platformInfo: PlayerInfo = SharedDependencyGraph.dependencies.getValue(PlayerInfo::class).invoke() as PlayerInfo,
    private val deviceResolution: PlayerViewSizeProvider = SharedDependencyGraph.dependencies.getValue(PlayerViewSizeProvider::class).invoke() as PlayerViewSizeProvider
) : Player.Listener, Runnable {

    companion object {
        private const val ONE_SECOND_IN_MILLIS = 1000
        private const val REFRESH_INTERVAL_MS = 1 * ONE_SECOND_IN_MILLIS
    }

    private var started = false

    /**
     * The player and view are read once here, so a player that playback creates later is not
     * picked up by this object.
     */
    private val player: ExoPlayer? = playback.player
    private val playerView: PlayerView? = playback.view as PlayerView?
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Returns "false" when there is no selected resource, when it is not DAI, or when it has no
     * daiType. Otherwise it returns the daiType with "*" appended if isDaiError is set.
     */
    private fun getDaiPlaying(): String {
        return videoInfo?.selectedResource?.let { res ->
            if (!res.isDai || res.daiType == null) return "false"
            val suffix = if (res.isDaiError) "*" else ""
            res.daiType + suffix
        } ?: "false"
    }

    /**
     * Converts the window's default position to seconds, so 90500 ms gives 90.5, which
     * updateAndPost later truncates to 90.
     */
    private fun getDefaultPosition(): Double =
        player?.let { p ->
            val timeline = p.currentTimeline
            if (timeline.isEmpty) {
                0.0
            } else {
                timeline.getWindow(p.currentMediaItemIndex, Timeline.Window()).defaultPositionMs.toDouble() / ONE_SECOND_IN_MILLIS
            }
        } ?: 0.0

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive and avoids repeating the maker, so a model already prefixed
        // with the manufacturer is used alone.
        return if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    private fun getLanguageString(): String {
        // Falls back to "und" when no audio track is selected.
        return playback.selectedAudio?.toLanguage() ?: "und"
    }

    private fun getResolution(): String {
        return deviceResolution.getViewSize(playerView).let { point ->
            "${point.x}x${point.y}"
        }
    }

    private fun getSession(): PlaybackSessionStats? =
        core.activeContainer?.sharedData?.sessionStats

    /**
     * The content type is inferred from the source URI alone, and any other constant falls into
     * the else branch as the literal string "null".
     */
    private fun getStreamType(): String {
        val source = Uri.parse(playback.source)

        return when (Util.inferContentType(source)) {
            C.CONTENT_TYPE_DASH -> "DASH"
            C.CONTENT_TYPE_HLS -> "HLS"
            C.CONTENT_TYPE_SS -> "SS"
            C.CONTENT_TYPE_OTHER -> "OTHER"
            else -> "null"
        }
    }

    private fun getSubtitleString(): String {
        return playback.selectedSubtitle.toLanguage()
    }

    /**
     * Appends "-role" only for a non-blank role, so language "en" with role "main" gives
     * "en-main", and a blank role gives just "en".
     */
    private fun LanguageInfo.toLanguage(): String {
        var role = role
        if (role.isNotBlank()) {
            role = "-$role"
        }
        return "$language$role"
    }

    /**
     * Bandwidth and bitrates are divided by 1000 and labelled Kbps, while durations and counters
     * are converted to whole seconds before formatting.
     */
    private fun updateAndPost() {
        val stats = NerdStats(
            videoId = videoInfo?.videoId.toString(),
            streamingType = getStreamType(),
            daiPlaying = getDaiPlaying(),
            device = getDeviceName(),
            androidVersion = "Android ${Build.VERSION.RELEASE}",
            playerVersion = "48.0.0",
            playerType = platformInfo.playerType,
            displayResolution = getResolution(),
            video = player?.videoFormat?.sampleMimeType,
            videoResolution = player?.videoFormat?.let { "${it.width}x${it.height}@${it.frameRate}" },
            audio = player?.audioFormat?.sampleMimeType,
            subtitle = getSubtitleString(),
            language = getLanguageString(),
            bandwidth = "${playback.bandwidth / 1000}Kbps",
            bitrate = player?.videoFormat?.let { "${it.bitrate / 1000}Kbps" },
            avgBitrate = "${playback.avgBitrate / 1000}Kbps",
            type = playback.mediaType.name.lowercase(),
            duration = "${playback.duration.toInt()}s",
            position = "${playback.position.toInt()}s",
            defaultPosition = "${getDefaultPosition().toInt()}s",
            buffer = "${player?.let { it.totalBufferedDuration / ONE_SECOND_IN_MILLIS }}s",
            playbackState = playback.state.name.lowercase(),
            decodedFrames = playback.decodedFrames.toString(),
            droppedFrames = playback.droppedFrames.toString(),
            playTime = getSession()?.watchTimeCounter?.let { "${it.elapsedMillis / ONE_SECOND_IN_MILLIS}s" },
            bufferTime = getSession()?.stallingTimeCounter?.let { "${it.elapsedMillis / ONE_SECOND_IN_MILLIS}s" },
            decoder = try {
                // Looks up a decoder for the current video MIME type at the view's size. A format
                // the codec list rejects with IllegalArgumentException shows as "-".
                MediaCodecList(MediaCodecList.ALL_CODECS).findDecoderForFormat(
                    MediaFormat.createVideoFormat(
                        player?.videoFormat?.sampleMimeType ?: "invalid",
                        playerView?.width ?: 0,
                        playerView?.height ?: 0
                    )
                )
            } catch (e: IllegalArgumentException) {
                "-"
            },
            currentExperimentChoice = ExperimentStore.currentExperimentChoice,
            lowLatency = "${videoInfo?.lowLatency ?: false}",
        )

        // The callback receives the snapshot before the next refresh is scheduled.
        updateAndPost.invoke(stats)

        // Clearing pending runs first keeps a single scheduled refresh, so event-triggered calls
        // reset the timer instead of stacking extra loops.
        handler.removeCallbacks(this)
        handler.postDelayed(this, REFRESH_INTERVAL_MS.toLong())
    }

    /**
     * Player events refresh immediately instead of waiting up to a second.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        updateAndPost()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        updateAndPost()
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int,
    ) {
        updateAndPost()
    }

    /**
     * Called by the handler for each periodic tick, and each call reschedules the next tick.
     */
    override fun run() {
        updateAndPost()
    }

    fun start() {
        // Guards against registering the listener twice.
        if (started) return
        started = true

        player?.addListener(this)

        // The first snapshot also starts the periodic loop.
        updateAndPost()
    }

    fun stop() {
        // Does nothing unless start ran first.
        if (!started) return
        started = false

        player?.removeListener(this)
        // Removing the pending run ends the periodic loop, and with the listener gone nothing
        // calls updateAndPost again.
        handler.removeCallbacks(this)
    }
}
