/*
 * Listens to a Media3 ExoPlayer's analytics callbacks and keeps a few playback figures for the
 * adapter it is given: dropped video frames, bytes loaded, the latest bitrate estimate, the URI of
 * the latest load, and the last audio and video codec strings. Each field has a private setter, so
 * only its callback here writes it, and callers read it through the public getter. reset() returns
 * all of these fields to their starting values, so a caller can clear them before measuring again.
 * Two paths reach back into the adapter: an audio sink error becomes an adapter error, and an
 * event batch that includes audio being enabled, while the adapter's flags report joined, asks the
 * adapter to skip its next buffer within a time period. The remaining overrides have empty bodies.
 */
package com.npaw.youbora.lib6.media3

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.npaw.youbora.lib6.YouboraLog
import java.io.IOException

/**
 * Needed because AnalyticsListener and the other Media3 analytics types used here are marked as
 * unstable API, which the Media3 lint check flags when they are used without it.
 */
@UnstableApi
class Media3EventListener(private val adapter: Media3Adapter): AnalyticsListener {

    /**
     * Starts at -1, and reset() puts it back to -1. Each dropped-frames report adds its count to
     * the total, the first one counting from zero.
     */
    var droppedVideoFrames: Int = -1
        private set
    /**
     * Running sum of the totalBytesLoaded values from every bandwidth report since construction or
     * the last reset(). Nothing else lowers it.
     */
    var totalBandwidth = 0L
        private set
    /**
     * Holds the bitrate from the latest bandwidth report only. Each report replaces it, and it
     * reads 0 until the first report arrives.
     */
    var bandwidthEstimate = 0L
        private set
    /**
     * URI string of the most recently started load, or null before any load and after reset(). Any
     * started load overwrites it, whatever kind of data that load fetches.
     */
    var loadUri: String? = null
        private set
    /**
     * Null until a video input format arrives, and null again whenever a new format carries no
     * codecs string. audioCodecs below follows the same rule for audio.
     */
    var videoCodecs: String? = null
        private set
    var audioCodecs: String? = null
        private set


    /**
     * Restores every tracked field to its initial value, including the -1 sentinel for dropped
     * frames. The listener itself stays attached, so later callbacks start counting again from
     * these values.
     */
    fun reset() {
        droppedVideoFrames = -1
        totalBandwidth = 0L
        bandwidthEstimate= 0L
        loadUri = null
        videoCodecs = null
        audioCodecs = null
    }

    /**
     * Seeks are not tracked, so this override does nothing. As with most callbacks below, the
     * empty body means the listener reacts only to the events it stores or forwards.
     */
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {}

    /**
     * Audio codec errors are not forwarded to the adapter. Of the audio errors, only sink errors
     * are forwarded.
     */
    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception
    ) {}

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        // Passes the class name of the exception's cause, not of the exception itself. If there is
        // no cause, the name argument is null, and the message may also be null.
        adapter.fireError(audioSinkError.cause?.javaClass?.name, audioSinkError.message)
    }

    override fun onVideoCodecError(
        eventTime: AnalyticsListener.EventTime,
        videoCodecError: Exception
    ) {}

    /**
     * DRM session and key events are all ignored, including both onDrmSessionAcquired overloads.
     */
    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {}
    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {}
    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {}
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {}
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {}
    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {}
    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {}

    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {}

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {}

    override fun onAvailableCommandsChanged(
        eventTime: AnalyticsListener.EventTime,
        availableCommands: Player.Commands
    ) {}

    /**
     * Both decoder-initialized overloads are empty, so decoder start-up is not recorded whichever
     * overload the player calls.
     */
    override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationTimestampMs: Long) {}
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        /*no-op*/
    }

    override fun onAudioDecoderReleased(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String
    ) {}

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {}

    /**
     * Records the codec of the last audio input format.
     */
    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        audioCodecs = format.codecs
    }

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {}

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {}

    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {}

    /**
     * Both video size overloads are empty, so resolution changes are not stored by this listener.
     */
    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {}

    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        videoSize: VideoSize
    ) {}

    override fun onTrackSelectionParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        trackSelectionParameters: TrackSelectionParameters
    ) {}

    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationTimestampMs: Long) {}
    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        /*no-op*/
    }

    override fun onVideoDecoderReleased(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String
    ) {}

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {}

    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {}

    /**
     * As with audio, records the codec of the last video input format.
     */
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        videoCodecs = format.codecs
    }

    override fun onShuffleModeChanged(
        eventTime: AnalyticsListener.EventTime,
        shuffleModeEnabled: Boolean
    ) {}

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {}

    override fun onAudioAttributesChanged(
        eventTime: AnalyticsListener.EventTime,
        audioAttributes: AudioAttributes
    ) {}

    override fun onAudioSessionIdChanged(
        eventTime: AnalyticsListener.EventTime,
        audioSessionId: Int
    ) {}

    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {}

    /**
     * totalLoadTimeMs is ignored. Only the byte count and the bitrate estimate are kept.
     */
    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // Adds rather than replaces. For example, reports of 500000 and then 300000 bytes leave
        // totalBandwidth at 800000, while bandwidthEstimate keeps only the second report's
        // bitrate.
        totalBandwidth += totalBytesLoaded
        bandwidthEstimate = bitrateEstimate
    }

    override fun onDeviceInfoChanged(
        eventTime: AnalyticsListener.EventTime,
        deviceInfo: DeviceInfo
    ) {}

    override fun onDeviceVolumeChanged(
        eventTime: AnalyticsListener.EventTime,
        volume: Int,
        muted: Boolean
    ) {}

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {}

    /**
     * elapsedMs is ignored. Only the frame counts are summed.
     */
    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        // Reports of 3 and then 4 frames after a reset leave a total of 7.
        droppedVideoFrames = maxOf(droppedVideoFrames, 0) + droppedFrames
    }

    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        // The event check comes first, so the adapter's flags are read only for batches that
        // include audio being enabled. Both conditions must hold; before join nothing happens.
        if (events.contains(AnalyticsListener.EVENT_AUDIO_ENABLED) && adapter.flags.isJoined) {
            YouboraLog.debug("onEvents: EVENT_AUDIO_ENABLED")

            // Runs once per matching batch, after the debug log line. onAudioEnabled itself stays
            // empty, so this is the only reaction to audio being enabled.
            adapter.skipNextBufferInsideTimePeriod()
        }
    }

    override fun onIsLoadingChanged(
        eventTime: AnalyticsListener.EventTime,
        isLoading: Boolean
    ) {}

    override fun onIsPlayingChanged(
        eventTime: AnalyticsListener.EventTime,
        isPlaying: Boolean
    ) {}

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {}
    /**
     * Cancelled and completed loads change nothing here. Only onLoadStarted records a load.
     */
    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        //no-op
    }

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        //no-op
    }

    /**
     * Load errors are not reported to the adapter, whether or not the load was cancelled.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        //no-op
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // Converts the load's URI to a string on every start, so concurrent loads leave only the
        // last one started.
        loadUri = loadEventInfo.uri.toString()
    }

    override fun onMaxSeekToPreviousPositionChanged(
        eventTime: AnalyticsListener.EventTime,
        maxSeekToPreviousPositionMs: Long
    ) {}

    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int
    ) {}

    override fun onMediaMetadataChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaMetadata: MediaMetadata
    ) {}

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {}

    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {}

    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters
    ) {}

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {}

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackSuppressionReason: Int
    ) {}

    /**
     * Player errors are not forwarded from this listener. Only onAudioSinkError calls fireError.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {}
    override fun onPlayerErrorChanged(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException?
    ) {}

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {}
    override fun onPlaylistMetadataChanged(
        eventTime: AnalyticsListener.EventTime,
        playlistMetadata: MediaMetadata
    ) {}

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {}
    /**
     * Both position discontinuity overloads are empty, so jumps in playback position are not
     * tracked.
     */
    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        //no-op
    }

    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long
    ) {}

    override fun onSeekBackIncrementChanged(
        eventTime: AnalyticsListener.EventTime,
        seekBackIncrementMs: Long
    ) {}

    override fun onSeekForwardIncrementChanged(
        eventTime: AnalyticsListener.EventTime,
        seekForwardIncrementMs: Long
    ) {}

    override fun onSkipSilenceEnabledChanged(
        eventTime: AnalyticsListener.EventTime,
        skipSilenceEnabled: Boolean
    ) {}

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {}
    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {}
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {}
    override fun onUpstreamDiscarded(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {}

    /**
     * Both cue overloads are empty, so subtitles and captions are ignored.
     */
    override fun onCues(eventTime: AnalyticsListener.EventTime, cueGroup: CueGroup) {}

    override fun onCues(eventTime: AnalyticsListener.EventTime, cues: MutableList<Cue>) {}


}
