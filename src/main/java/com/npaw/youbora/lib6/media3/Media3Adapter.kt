/*
 * Connects an ExoPlayer (Media3) instance to the Youbora PlayerAdapter event model and answers the
 * plugin's metric getters from the player and an analytics listener. Construction registers the
 * adapter as a Player.Listener, adds an analytics listener on SDK above 23, and creates a polling
 * join timer. Play-when-ready, playback-state and position-discontinuity callbacks become start,
 * join, pause, resume, buffer, seek and stop events. When auto-start is off, the join timer fires
 * join once the playhead passes startPlayhead, or once live content is ready. With server-side ad
 * redirects enabled and an ad in progress on the ads adapter, buffer and error events go to the
 * ads adapter instead.
 */
package com.npaw.youbora.lib6.media3

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.npaw.youbora.lib6.Timer as YouboraTimer
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.YouboraUtil
import org.json.JSONObject
import com.npaw.youbora.lib6.adapter.PlayerAdapter
import java.util.Timer
import java.util.TimerTask

/**
 * Subclasses can override the open hooks: listener wiring, the four state handlers, the window
 * index and the ad check. Registration runs from init, so callbacks start as soon as construction
 * finishes.
 */
abstract class Media3Adapter(player: ExoPlayer) : PlayerAdapter<ExoPlayer>(player), Player.Listener {

    interface WindowChangedListener

    /**
     * When true, the next STATE_IDLE does not fire stop. Every idle callback clears this flag,
     * whether or not stop was fired.
     */
    private var skipStateChangedIdle = false
    /**
     * Suppresses the buffer-begin from the next STATE_BUFFERING. It is cleared by that callback or
     * by the timer in skipNextBufferInsideTimePeriod, whichever comes first.
     */
    private var skipNextBuffer = false
    /**
     * One-shot guard. The next REMOVE discontinuity skips its window change and clears this flag.
     */
    private var ignoreNextMediaItemRemoval = false
    /**
     * Persistent guard. While true, REMOVE discontinuities never trigger a window change and the
     * one-shot flag is left as it is.
     */
    private var ignoreMediaItemRemovals = false
    /**
     * Content playhead in seconds from the last non-ad read. It is returned unchanged while an ad
     * plays, so the content playhead does not take the ad's position.
     */
    private var lastPosition = 0.0
    /**
     * Playhead captured at the last non-removal discontinuity. The join timer waits for the
     * playhead to exceed it. It is reset to 0 on every stop.
     */
    private var startPlayhead = 0.0
    /**
     * Media item index recorded by fireStart. Discontinuities compare the player's current index
     * against it to detect an item change.
     */
    private var currentWindowIndex = 0
    private var windowChangedListener: WindowChangedListener? = null
    private var playerAnalyticsListener: Media3EventListener? = null
    private var skipNextBufferTimer: Timer? = null
    private var ssAdRedirectsEnabled = false
    private var classError: String? = null
    private var errorMessage: String? = null
    private var errorCodeMetadata: JSONObject? = null

    private var HDCP_LEVEL_UNKNOWN = 0
    private val HDCP_NONE = 1
    private val HDCP_V1 = 2
    private val HDCP_V2 = 3
    private val HDCP_V2_1 = 4
    private val HDCP_V2_2 = 5
    private val HDCP_V2_3 = 6
    private val HDCP_NO_DIGITAL_OUTPUT = Int.MAX_VALUE

    /**
     * Optional external meter. getThroughput prefers its estimate over the analytics listener's
     * estimate.
     */
    private var bandwidthMeter: BandwidthMeter? = null
    /**
     * Created in registerListeners, started by fireStart and by non-removal discontinuities, and
     * stopped by checkJoin or unregisterListeners.
     */
    private var joinTimer: YouboraTimer? = null

    init {
        registerListeners()
    }

    /**
     * Each tick does nothing unless auto-start is disabled. Example: with startPlayhead 12.0 and
     * playhead 12.1, checkJoin runs. For live content getPlayhead returns -1.0, so the first
     * branch never passes and join depends on the player being in STATE_READY.
     */
    private fun createJoinTimer(): YouboraTimer {
        return YouboraTimer(
            object : YouboraTimer.TimerEventListener {
                override fun onTimerEvent(chrono: Long) {
                    plugin?.let { plugin ->
                        if (!plugin.autoStartEnabled) {
                            val currentPlayhead: Double? = playhead?.takeIf { it > startPlayhead }
                            if (currentPlayhead != null) {
                                checkJoin()
                            }
                            if (isLive) {
                                val player = player as? ExoPlayer
                                if (player != null && player.playbackState == Player.STATE_READY) {
                                    checkJoin()
                                }
                            }
                        }
                    }
                }
            },
            100
        )
    }

    /**
     * Join fires only when the view has started but not yet joined. The timer stops in both
     * branches, so polling ends at the first tick that gets here.
     */
    private fun checkJoin() {
        if (flags.isStarted() && !flags.isJoined()) {
            fireJoin()
            YouboraLog.debug("Detected join time at playhead: $playhead")
            joinTimer?.stop()
        } else {
            joinTimer?.stop()
        }
    }

    /**
     * Sends stop with playhead "-1" instead of a position taken from the next item. The fireStop
     * override then clears the playhead state.
     */
    private fun handleWindowChange() {
        val params = LinkedHashMap<String, String>()
        params["playhead"] = "-1"
        fireStop(params)
        if (getCurrentWindowIndex() != null) {
            getWindowChangedListener()
        }
    }

    private fun resetPlayheadState() {
        startPlayhead = 0.0
        lastPosition = 0.0
        playerAnalyticsListener?.reset()
    }

    /**
     * Start is withheld while ExoPlayer plays an ad, and also, with redirects enabled, while the
     * ads adapter reports an ad in progress.
     */
    private fun startIfNotAd() {
        if (!isExoPlayerPlayingAd()) {
            if (ssAdRedirectsEnabled && plugin?.getAdsAdapter()?.getAdFlags()?.isAdInProgress() == true) {
                return
            }
            fireStart()
        }
    }

    /**
     * Cancels any earlier timer so only the latest window applies. The flag drops after delay
     * milliseconds on the timer's own non-daemon thread, unless a buffering callback consumes it
     * first.
     */
    fun skipNextBufferInsideTimePeriod(delay: Long = 1000L) {
        skipNextBufferTimer?.cancel()
        skipNextBufferTimer = null

        skipNextBuffer = true

        YouboraLog.debug("Skip Next Buffer inside TimePeriod: $delay")

        skipNextBufferTimer = Timer("skipNextBufferPeriodTask", false).apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        skipNextBuffer = false
                    }
                },
                delay
            )
        }
    }

    /**
     * Below SDK 24 no analytics listener exists, so getters that read it fall back to super or
     * return null.
     */
    protected open fun addListenersToPlayer() {
        player?.addListener(this)

        if (Util.SDK_INT > 23) {
            playerAnalyticsListener = Media3EventListener(this).apply {
                player?.addAnalyticsListener(this)
            }
        }
    }

    /**
     * With redirects enabled and the ads adapter reporting an ad in progress, the event goes to
     * the ads adapter and not to the content view. The buffer-end and both error overloads below
     * use the same rule.
     */
    override fun fireBufferBegin(isSeek: Boolean, params: Map<String, String>) {
        if (ssAdRedirectsEnabled && plugin?.getAdsAdapter()?.getAdFlags()?.isAdInProgress() == true) {
            plugin?.getAdsAdapter()?.fireBufferBegin(isSeek, params)
        }
        else {
            super.fireBufferBegin(isSeek, params)
        }
    }

    override fun fireBufferEnd(params: Map<String, String>) {
        if (ssAdRedirectsEnabled && plugin?.getAdsAdapter()?.getAdFlags()?.isAdInProgress() == true) {
            plugin?.getAdsAdapter()?.fireBufferEnd(params)
        }
        else {
            super.fireBufferEnd(params)
        }
    }

    override fun fireError(params: Map<String, String>) {
        if (ssAdRedirectsEnabled && plugin?.getAdsAdapter()?.getAdFlags()?.isAdInProgress() == true) {
            plugin?.getAdsAdapter()?.fireError(params)
        }
        else {
            super.fireError(params)
        }
    }

    override fun fireError(code: String?, message: String?, metadata: String?, exception: Exception?) {
        if (ssAdRedirectsEnabled && plugin?.getAdsAdapter()?.getAdFlags()?.isAdInProgress() == true) {
            plugin?.getAdsAdapter()?.fireError(code, message, metadata, exception)
        }
        else {
            super.fireError(code, message, metadata, exception)
        }
    }

    /**
     * Join is dropped while ExoPlayer is playing an ad. The join timer keeps running until
     * checkJoin stops it.
     */
    override fun fireJoin(params: Map<String, String>) {
        if (!isExoPlayerPlayingAd()) {
            super.fireJoin(params)
        }
    }

    /**
     * The index is recorded before super.fireStart, so later discontinuities compare against the
     * item that started. The join timer begins polling afterwards.
     */
    override fun fireStart(params: Map<String, String>) {
        val currentIndex = getCurrentWindowIndex()
        if (currentIndex != null) {
            currentWindowIndex = currentIndex
        }
        super.fireStart(params)
        joinTimer?.start()
    }

    /**
     * The state is reset after super.fireStop, so the stop event is built before startPlayhead and
     * lastPosition are cleared.
     */
    override fun fireStop(params: Map<String, String>) {
        super.fireStop(params)
        resetPlayheadState()
    }

    override fun getAudioCodec(): String? {
        return playerAnalyticsListener?.audioCodecs
            ?: super.getAudioCodec()
    }

    fun getBandwidthMeter(): BandwidthMeter? = bandwidthMeter

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    override fun getBitrate(): Long? {
        // Format.bitrate is negative when unknown, so callers such as getThroughput check for a
        // positive value.
        val bitrate = (player as? ExoPlayer)?.videoFormat?.bitrate?.toLong()
        return bitrate
    }

    open fun getCurrentWindowIndex(): Int? {
        return (player as? ExoPlayer)?.currentMediaItemIndex
    }

    override fun getDroppedFrames(): Int? {
        return playerAnalyticsListener?.droppedVideoFrames
    }

    /**
     * Converts milliseconds to seconds, e.g. 90500 becomes 90.5. C.TIME_UNSET falls back to super.
     */
    override fun getDuration(): Double? {
        val duration = (player as? ExoPlayer)?.duration
        return if (duration != null && duration != C.TIME_UNSET) {
            duration / 1000.0
        } else {
            super.getDuration()
        }
    }

    override fun getFramesPerSecond(): Double? {
        return (player as? ExoPlayer)?.videoFormat?.frameRate?.toDouble()
    }

    fun getIgnoreMediaItemRemovals(): Boolean = ignoreMediaItemRemovals

    fun setIgnoreMediaItemRemovals(ignoreMediaItemRemovals: Boolean) {
        this.ignoreMediaItemRemovals = ignoreMediaItemRemovals
        // Turning removals back on also drops a pending one-off skip
        if (!ignoreMediaItemRemovals) {
            ignoreNextMediaItemRemoval = ignoreMediaItemRemovals
        }
    }

    override fun getIsLive(): Boolean {
        return (player as? ExoPlayer)?.isCurrentMediaItemLive ?: false
    }

    /**
     * currentLiveOffset is passed through in milliseconds without conversion.
     */
    override fun getLatency(): Double? {
        return (player as? ExoPlayer)?.currentLiveOffset?.toDouble()
    }

    override fun getPlayerName(): String {
        return "Media3"
    }

    override fun getPlayerVersion(): String {
        // Reads the static VERSION field by reflection. get(null) works because the field is
        // static.
        return MediaLibraryInfo::class.java.getDeclaredField("VERSION").get(null) as String
    }

    /**
     * Each non-live, non-ad call refreshes the cache, e.g. currentPosition 45250 ms gives 45.25.
     */
    override fun getPlayhead(): Double? {
        if (isLive) {
            // Live content reports no playhead
            return -1.0
        }
        if (isExoPlayerPlayingAd()) {
            return lastPosition
        }
        (player as? ExoPlayer)?.let { lastPosition = it.currentPosition / 1000.0 }
        return lastPosition
    }

    /**
     * The player's speed is reported only while not paused; while paused the base adapter's value
     * is used. For example, speed 1.5 is returned when playing.
     */
    override fun getPlayrate(): Double {
        return (player as? ExoPlayer)
            ?.playbackParameters
            ?.speed
            ?.toDouble()
            ?.takeIf { !flags.isPaused() }
            ?: super.getPlayrate()
    }

    /**
     * With no known bitrate, the rendition is built with 0.0.
     */
    override fun getRendition(): String? {
        return (player as? ExoPlayer)?.videoFormat?.let {
            YouboraUtil.buildRenditionString(it.width, it.height, bitrate?.toDouble() ?: 0.0)
        }
    }

    override fun getResource(): String {
        // With no current item, Kotlin's null-safe toString yields the text "null".
        return (player as? ExoPlayer)?.currentMediaItem?.localConfiguration?.uri.toString()
    }

    fun getSsAdRedirectsEnabled(): Boolean = ssAdRedirectsEnabled

    /**
     * Super's value is kept unless bitrate is positive. Then the meter estimate wins, falling back
     * to the analytics estimate. If both are null, the result is null rather than super's value.
     */
    override fun getThroughput(): Long? {
        var throughput = super.getThroughput()
        bitrate?.let { bitRate ->
            if (bitRate > 0) {
                throughput = bandwidthMeter?.bitrateEstimate ?: playerAnalyticsListener?.bandwidthEstimate
            }
        }
        return throughput
    }

    override fun getTitle(): String {
        // With no title, the same null-safe toString yields "null".
        return (player as? ExoPlayer)?.currentMediaItem?.mediaMetadata?.title.toString()
    }

    override fun getTotalBytes(): Long? {
        return playerAnalyticsListener?.totalBandwidth
            ?: super.getTotalBytes()
    }

    override fun getUrlToParse(): String? {
        return playerAnalyticsListener?.loadUri ?: super.getUrlToParse()
    }

    override fun getVersion(): String {
        // Appends the player name, giving a value ending in "-Media3" unless getPlayerName is
        // overridden.
        return "6.8.6-${playerName}"
    }

    override fun getVideoCodec(): String? {
        return playerAnalyticsListener?.videoCodecs ?: super.getVideoCodec()
    }

    fun getWindowChangedListener(): WindowChangedListener? = null

    fun setWindowChangedListener(listener: WindowChangedListener?) {}

    open fun ignoreNextMediaItemRemoval() {
        this.ignoreNextMediaItemRemoval = true
    }

    open fun isExoPlayerPlayingAd(): Boolean {
        return (player as? ExoPlayer)?.isPlayingAd ?: false
    }

    override fun onCues(cueGroup: CueGroup) {}

    /**
     * True starts the view if allowed, then resumes; false pauses. Both are skipped during
     * ExoPlayer ads and during redirected server-side ads. The log line runs in every case.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (!isExoPlayerPlayingAd()
            && !(ssAdRedirectsEnabled && plugin?.getAdsAdapter()?.getAdFlags()?.isAdInProgress() == true)) {
            if (playWhenReady) {
                startIfNotAd()
                fireResume()
            } else {
                firePause()
            }
        }
        YouboraLog.debug("onPlayWhenReadyChanged: playWhenReady - $playWhenReady, reason - $reason")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        var stateString = "onPlaybackStateChanged: "
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                stateString += "STATE_BUFFERING"
                stateChangedBuffering()
            }
            Player.STATE_ENDED -> {
                stateString += "STATE_ENDED"
                stateChangedEnded()
            }
            Player.STATE_IDLE -> {
                stateString += "STATE_IDLE"
                stateChangedIdle()
            }
            Player.STATE_READY -> {
                stateString += "STATE_READY"
                stateChangedReady()
            }
        }
        YouboraLog.debug(stateString)
    }

    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * Order: the base registration, then the player listeners, then a new join timer.
     * unregisterListeners undoes these in reverse.
     */
    override fun registerListeners() {
        super.registerListeners()
        this.addListenersToPlayer()
        this.joinTimer = this.createJoinTimer()
    }

    protected open fun removeListenersFromPlayer() {
        (player as? ExoPlayer)?.removeListener(this)
        playerAnalyticsListener?.let { listener ->
            player?.run {
                removeAnalyticsListener(listener)
            }
        }
    }

    fun setSsAdRedirectsEnabled(ssAdRedirectsEnabled: Boolean) {
        this.ssAdRedirectsEnabled = ssAdRedirectsEnabled
    }

    /**
     * Start is attempted only if playback is meant to proceed. Buffer-begin is skipped during ads
     * or when skipNextBuffer is set, and the flag is consumed either way.
     */
    protected open fun stateChangedBuffering() {
        if ((player as? ExoPlayer)?.playWhenReady == true) {
            startIfNotAd()
        }
        if (!isExoPlayerPlayingAd() && !skipNextBuffer) {
            fireBufferBegin()
        }
        skipNextBuffer = false
    }

    protected open fun stateChangedEnded() {
        fireStop()
    }

    protected open fun stateChangedIdle() {
        if (!skipStateChangedIdle) {
            fireStop()
        }
        skipStateChangedIdle = false
    }

    /**
     * Start here depends on auto-start; otherwise fireStart comes from play-when-ready or
     * buffering. Join, seek-end and buffer-end are fired on every ready transition, in that order.
     */
    protected open fun stateChangedReady() {
        plugin?.let { plugin ->
            if (plugin.autoStartEnabled) {
                fireStart()
            }
        }
        fireJoin()
        fireSeekEnd()
        fireBufferEnd()
    }

    /**
     * The join timer is stopped and dropped before the base unregistration, so no tick can fire
     * join afterwards.
     */
    override fun unregisterListeners() {
        this.removeListenersFromPlayer()
        joinTimer?.stop()
        joinTimer = null
        super.unregisterListeners()
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    /**
     * Example of an auto transition from item 0 to 1: the index differs, so stop is sent. With
     * auto-start on, buffer-begin is suppressed for 1000 ms. Start then records index 1,
     * startPlayhead is captured and the join timer restarts.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        YouboraLog.debug("onPositionDiscontinuity: reason - $reason, oldPosition - ${oldPosition.positionMs}, newPosition - ${newPosition.positionMs}")
        val currIndex = getCurrentWindowIndex()
        val prevIndex = this.currentWindowIndex
        if (currIndex == null || currIndex != prevIndex) {
            handleWindowChange()
        }
        // A removal can trigger a second window change after the index-based one above, unless
        // removals are ignored or the one-shot skip consumes it.
        if (reason == Player.DISCONTINUITY_REASON_REMOVE) {
            if (!ignoreMediaItemRemovals) {
                if (!ignoreNextMediaItemRemoval) {
                    handleWindowChange()
                } else {
                    ignoreNextMediaItemRemoval = false
                }
            }
        }
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            fireSeekBegin()
        }
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            val plugin = plugin
            if (plugin?.autoStartEnabled == true) {
                skipNextBufferInsideTimePeriod()
            }
        }
        // Removals do not restart the view; every other reason tries to start, resets the join
        // baseline to the current playhead and resumes polling.
        if (reason != Player.DISCONTINUITY_REASON_REMOVE) {
            startIfNotAd()
            playhead?.let { playhead ->
                startPlayhead = playhead
            }
            joinTimer?.start()
        }
    }

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}
}
