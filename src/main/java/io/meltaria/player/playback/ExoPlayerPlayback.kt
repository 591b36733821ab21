/*
 * Adapts a Media3 ExoPlayer to the Playback contract. The player is built on the first play, with
 * the source, DRM, loop, start offset, audio language, bitrate cap and subtitle choice applied
 * before prepare. ExoPlayer listener callbacks move an internal State and fire the matching player
 * events, and a main-looper runnable fires position updates every 200 ms while playing. Media type
 * and DVR flags are derived on demand and compared with cached values, so each change event fires
 * once per transition.
 */
package io.meltaria.player.playback

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import io.meltaria.player.base.AspectRatio
import io.meltaria.player.base.ErrorInfo
import io.meltaria.player.base.Event
import io.meltaria.player.base.EventData
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.InternalEventData
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.Playback
import io.meltaria.player.components.SubtitleLanguage
import io.meltaria.player.extensions.isAudioMimetype
import java.util.ArrayList

/**
 * Plays [source] with a Media3 ExoPlayer built on the first [play] and reports its state changes,
 * position, size, tracks and errors as player events.
 */
open class ExoPlayerPlayback(
    source: String,
    mimeType: String? = null,
    options: Options = Options()
) : Playback(source, mimeType, options, NAME, supportsSource), Player.Listener {

    companion object {
        const val NAME = "exoplayerplayback"
        /**
         * Period of positionUpdater, which gives about five DID_UPDATE_POSITION events per second
         * while PLAYING.
         */
        private const val POSITION_INTERVAL_MS = 200L
        /**
         * DVR counts as in use once position trails duration by more than this, e.g. duration 300
         * s and position 270 s gives 30 > 20.
         */
        private const val LIVE_EDGE_DELTA_SECONDS = 20.0
        private const val DEFAULT_MIN_DVR_SIZE = 60
        /** Subtitles sit above the player controls while these cover the video. */
        private const val OCCLUDED_SUBTITLE_PADDING = 0.25f

        /**
         * Plain URLs (no mime type), DRM-protected and offline sources and the standard video and
         * streaming types; audio-only and id-only sources belong to other playbacks.
         */
        val supportsSource: (String, String?) -> Boolean = { source, mimeType ->
            source.isNotEmpty() && (mimeType == null ||
                mimeType.endsWith(".drm") || mimeType.endsWith(".offline") ||
                mimeType.startsWith("video/") || mimeType in STREAMING_TYPES)
        }

        private val STREAMING_TYPES = setOf(
            "application/dash+xml", "application/x-mpegurl", "application/x-mpegURL",
            "application/vnd.apple.mpegurl", "application/vnd.ms-sstr+xml"
        )
    }

    /**
     * Null until play calls createPlayer, and null again after destroy; readers of it then fall
     * back to zero, null, false or UNKNOWN.
     */
    var player: ExoPlayer? = null
        private set

    val bandwidthMeter: DefaultBandwidthMeter by lazy { DefaultBandwidthMeter.getSingletonInstance(applicationContext) }

    open val handleAudioFocus: Boolean get() = true

    /** Seconds of live window needed to offer DVR. */
    open val minDvrSize: Int get() = DEFAULT_MIN_DVR_SIZE

    override val viewClass: Class<*> get() = PlayerView::class.java

    /**
     * Applied at once to the current PlayerView; with any other view only the flag is stored.
     */
    override var zoomToFill: Boolean = false
        set(value) {
            field = value
            (view as? PlayerView)?.resizeMode =
                if (value) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
        }

    override fun onPlaybackOcclusionChanged(isOccluded: Boolean) {
        (view as? PlayerView)?.subtitleView?.setBottomPaddingFraction(
            if (isOccluded) OCCLUDED_SUBTITLE_PADDING else SubtitleView.DEFAULT_BOTTOM_PADDING_FRACTION
        )
    }

    /**
     * NONE until the first play; then STALLING, PLAYING, PAUSED, IDLE after stop or end, and
     * ERROR, which blocks canPlay.
     */
    private var internalState = State.NONE
    /**
     * These hold the last values reported by checkMediaTypeAndDvr; each change event fires only
     * when a fresh reading differs from them.
     */
    private var lastMediaType = MediaType.UNKNOWN
    private var lastDvrAvailable = false
    private var lastDvrInUse = false
    /**
     * Limits READY to one event per load; stop clears it so the next play reports READY again.
     */
    private var readyTriggered = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself until removed; updatePlayingState removes it before posting, so two loops
     * never run at once.
     */
    private val positionUpdater = object : Runnable {
        override fun run() {
            trigger(Event.DID_UPDATE_POSITION.value)
            checkMediaTypeAndDvr()
            handler.postDelayed(this, POSITION_INTERVAL_MS)
        }
    }

    override val state: State get() = internalState

    /**
     * Order matters: an ad wins over everything, and an empty timeline is UNKNOWN before liveness
     * is asked.
     */
    override val mediaType: MediaType
        get() {
            val exo = player ?: return MediaType.UNKNOWN
            return when {
                exo.isPlayingAd -> MediaType.AD
                exo.currentTimeline.isEmpty -> MediaType.UNKNOWN
                exo.isCurrentMediaItemLive -> MediaType.LIVE
                else -> MediaType.VOD
            }
        }

    override val duration: Double
        get() = player?.duration?.takeIf { it != C.TIME_UNSET }?.let { it / 1000.0 } ?: 0.0

    override val position: Double
        get() = (player?.currentPosition ?: 0L) / 1000.0

    /**
     * Wall-clock seconds, from the window start plus the position, e.g. 1000000 ms and 5000 ms
     * give 1005.0; null when there is no player, timeline or known window start.
     */
    override val currentTime: Double?
        get() {
            val exo = player ?: return null
            if (exo.currentTimeline.isEmpty) return null
            val window = exo.currentTimeline.getWindow(exo.currentMediaItemIndex, Timeline.Window())
            if (window.windowStartTimeMs == C.TIME_UNSET) return null
            return (window.windowStartTimeMs + exo.currentPosition) / 1000.0
        }

    /**
     * Allowed in NONE, IDLE, PAUSED and STALLING, so play can be repeated while buffering.
     */
    override val canPlay: Boolean get() = internalState != State.PLAYING && internalState != State.ERROR
    override val canPause: Boolean get() = internalState == State.PLAYING || internalState == State.STALLING
    override val canSeek: Boolean get() = mediaType == MediaType.VOD || isDvrAvailable
    /**
     * E.g. a live window of 45 s gives false and one of 60 s gives true with the default
     * minDvrSize.
     */
    override val isDvrAvailable: Boolean get() = mediaType == MediaType.LIVE && duration >= minDvrSize
    override val isDvrInUse: Boolean get() = isDvrAvailable && duration - position > LIVE_EDGE_DELTA_SECONDS
    override val videoWidth: Int get() = player?.videoSize?.width ?: 0
    override val videoHeight: Int get() = player?.videoSize?.height ?: 0
    override val bitrate: Long get() = player?.videoFormat?.bitrate?.toLong() ?: 0
    override val avgBitrate: Long get() = player?.videoFormat?.averageBitrate?.toLong() ?: 0
    override val bandwidth: Long get() = bandwidthMeter.bitrateEstimate
    override val canCapBitrate: Boolean get() = true

    /**
     * Null lifts the cap through Int.MAX_VALUE; a value set before the player exists is kept, and
     * createPlayer applies it.
     */
    override var bitrateCap: Int? = null
        set(value) {
            field = value
            player?.let { exo ->
                exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
                    .setMaxVideoBitrate(value ?: Int.MAX_VALUE).build()
            }
        }

    override val positionRealTimeMs: Long
        get() = currentTime?.let { (it * 1000).toLong() } ?: Long.MIN_VALUE

    override val periodRealTimeMs: Long
        get() {
            val exo = player ?: return Long.MIN_VALUE
            if (exo.currentTimeline.isEmpty) return Long.MIN_VALUE
            val window = exo.currentTimeline.getWindow(exo.currentMediaItemIndex, Timeline.Window())
            return window.windowStartTimeMs.takeIf { it != C.TIME_UNSET } ?: Long.MIN_VALUE
        }

    override var volume: Float?
        get() = player?.volume
        set(value) {
            player?.volume = value ?: 1f
        }

    val decodedFrames: Int get() = counters()?.renderedOutputBufferCount ?: 0
    val droppedFrames: Int get() = counters()?.droppedBufferCount ?: 0

    private fun counters(): DecoderCounters? = player?.videoDecoderCounters?.also { it.ensureUpdated() }

    override val availableAudios: Set<LanguageInfo>
        get() = languages(C.TRACK_TYPE_AUDIO)

    /**
     * The OFF entry is always added, so the subtitle list offers turning subtitles off even when
     * there are no text tracks.
     */
    override val availableSubtitles: Set<LanguageInfo>
        get() = languages(C.TRACK_TYPE_TEXT) + LanguageInfo(SubtitleLanguage.OFF.value)

    /**
     * Starts from the DEFAULT_AUDIO option when it holds a LanguageInfo; the setter fires
     * DID_SELECT_AUDIO even when no player exists yet.
     */
    override var selectedAudio: LanguageInfo? = options[MeltariaOption.DEFAULT_AUDIO.value] as? LanguageInfo
        set(value) {
            field = value
            player?.let { exo ->
                exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
                    .setPreferredAudioLanguage(value?.language).build()
            }
            trigger(Event.DID_SELECT_AUDIO.value, bundleOf(EventData.SELECTED_AUDIO.value to value))
        }

    override var selectedSubtitle: LanguageInfo =
        options[MeltariaOption.DEFAULT_SUBTITLE.value] as? LanguageInfo ?: LanguageInfo(SubtitleLanguage.OFF.value)
        set(value) {
            field = value
            applySubtitle()
            trigger(Event.DID_SELECT_SUBTITLE.value, bundleOf(EventData.SELECTED_SUBTITLE.value to value))
        }

    /**
     * OFF disables the text track type and clears the preferred language; any other choice enables
     * text and prefers its language. Does nothing while player is null.
     */
    private fun applySubtitle() {
        val exo = player ?: return
        val off = selectedSubtitle.language == SubtitleLanguage.OFF.value
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, off)
            .setPreferredTextLanguage(if (off) null else selectedSubtitle.language)
            .build()
    }

    /**
     * One entry per track group of the type, taken from its first format; groups without a
     * language are skipped and repeats are dropped in order, e.g. en, en, pt gives {en, pt}.
     */
    private fun languages(trackType: Int): Set<LanguageInfo> =
        player?.currentTracks?.groups.orEmpty()
            .filter { it.type == trackType }
            .mapNotNull { group -> group.getTrackFormat(0).language?.let { LanguageInfo(it) } }
            .toCollection(LinkedHashSet())

    /**
     * Settings are applied in this order before prepare, so the first track selection already
     * honours them.
     */
    private fun createPlayer(): ExoPlayer {
        val exo = ExoPlayer.Builder(applicationContext)
            .setBandwidthMeter(bandwidthMeter)
            .setAudioAttributes(AudioAttributes.DEFAULT, handleAudioFocus)
            .build()
        // Registered before prepare so the first state callbacks reach this playback.
        exo.addListener(this)
        (view as? PlayerView)?.apply {
            useController = false
            player = exo
        }
        val builder = MediaItem.Builder().setUri(Uri.parse(source))
        // A mime type ending in .drm adds a Widevine configuration whose license URL comes from
        // the DRM_LICENSE_URL option.
        if (mimeType?.endsWith(".drm") == true) {
            builder.setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(options[MeltariaOption.DRM_LICENSE_URL.value] as? String)
                    .build()
            )
        }
        // REPEAT_MODE_ONE makes ExoPlayer restart the item by itself, and onPositionDiscontinuity
        // reports that as DID_LOOP.
        if (options[MeltariaOption.LOOP.value] as? Boolean == true) exo.repeatMode = Player.REPEAT_MODE_ONE
        // START_AT is in seconds, e.g. 30 starts at 30000 ms; toLong cuts off any fraction.
        val startAt = (options[MeltariaOption.START_AT.value] as? Number)?.toLong()
        if (startAt != null) exo.setMediaItem(builder.build(), startAt * 1000) else exo.setMediaItem(builder.build())
        selectedAudio?.let { audio ->
            exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
                .setPreferredAudioLanguage(audio.language).build()
        }
        bitrateCap?.let { cap ->
            exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
                .setMaxVideoBitrate(cap).build()
        }
        // Assigned before applySubtitle, which returns early while player is null.
        player = exo
        applySubtitle()
        exo.prepare()
        return exo
    }

    /**
     * Creates the player on the first call and only sets playWhenReady; PLAYING comes later from
     * the ready callbacks.
     */
    override fun play(): Boolean {
        if (!canPlay) return false
        trigger(Event.WILL_PLAY.value)
        val exo = player ?: createPlayer()
        // PAUSED and STALLING keep their state here; onPlayWhenReadyChanged moves a ready player
        // to PLAYING.
        if (internalState == State.NONE || internalState == State.IDLE) {
            internalState = State.STALLING
            trigger(Event.STALLING.value)
        }
        // After stop the player is idle and must be prepared again; after the end it restarts from
        // the default position.
        if (exo.playbackState == Player.STATE_IDLE) exo.prepare()
        if (exo.playbackState == Player.STATE_ENDED) exo.seekToDefaultPosition()
        exo.playWhenReady = true
        return true
    }

    /**
     * Refused without a player, or unless the state is PLAYING or STALLING; DID_PAUSE follows from
     * onPlayWhenReadyChanged.
     */
    override fun pause(): Boolean {
        val exo = player ?: return false
        if (!canPause) return false
        trigger(Event.WILL_PAUSE.value)
        exo.playWhenReady = false
        return true
    }

    /**
     * Leaves the playback IDLE and rewound, so a later play prepares the player again and reports
     * READY again.
     */
    override fun stop(): Boolean {
        val exo = player ?: return false
        trigger(Event.WILL_STOP.value)
        handler.removeCallbacks(positionUpdater)
        exo.stop()
        exo.seekToDefaultPosition()
        internalState = State.IDLE
        readyTriggered = false
        trigger(Event.DID_STOP.value)
        return true
    }

    /**
     * Converts seconds to milliseconds, e.g. 12 gives 12000; DID_SEEK fires once the seek is
     * requested, not when it finishes.
     */
    override fun seek(time: Int): Boolean {
        val exo = player ?: return false
        if (!canSeek) return false
        trigger(Event.WILL_SEEK.value)
        exo.seekTo(time * 1000L)
        trigger(Event.DID_SEEK.value)
        return true
    }

    override fun seekToLivePosition(): Boolean {
        val exo = player ?: return false
        if (mediaType != MediaType.LIVE) return false
        exo.seekToDefaultPosition()
        return true
    }

    /**
     * Maps ExoPlayer states to player events; STATE_IDLE is ignored, and media type and DVR are
     * checked again after every change.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // Also reached on rebuffering during playback, which moves PLAYING to STALLING until
            // READY arrives.
            Player.STATE_BUFFERING -> if (internalState != State.STALLING) {
                internalState = State.STALLING
                trigger(Event.STALLING.value)
            }
            Player.STATE_READY -> {
                if (!readyTriggered) {
                    readyTriggered = true
                    trigger(Event.READY.value)
                }
                updatePlayingState()
            }
            Player.STATE_ENDED -> {
                handler.removeCallbacks(positionUpdater)
                internalState = State.IDLE
                trigger(Event.DID_COMPLETE.value)
            }
        }
        checkMediaTypeAndDvr()
    }

    /**
     * play and pause only set playWhenReady, so the PLAYING or DID_PAUSE event is produced here.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        updatePlayingState()
    }

    /**
     * Acts only in STATE_READY; each branch fires once per transition because it checks the
     * current state first.
     */
    private fun updatePlayingState() {
        val exo = player ?: return
        if (exo.playbackState != Player.STATE_READY) return
        if (exo.playWhenReady && internalState != State.PLAYING) {
            internalState = State.PLAYING
            handler.removeCallbacks(positionUpdater)
            handler.post(positionUpdater)
            trigger(Event.PLAYING.value)
        } else if (!exo.playWhenReady && internalState != State.PAUSED) {
            internalState = State.PAUSED
            handler.removeCallbacks(positionUpdater)
            trigger(Event.DID_PAUSE.value)
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // An automatic transition that stays on the same item index is a repeat of that item, as
        // with REPEAT_MODE_ONE.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && oldPosition.mediaItemIndex == newPosition.mediaItemIndex) {
            trigger(Event.DID_LOOP.value)
        }
        trigger(Event.DID_UPDATE_POSITION.value)
        checkMediaTypeAndDvr()
    }

    /**
     * ERROR makes canPlay false until stop sets IDLE; the ErrorInfo travels under the ERROR
     * event's own key.
     */
    override fun onPlayerError(error: PlaybackException) {
        handler.removeCallbacks(positionUpdater)
        internalState = State.ERROR
        val errorInfo = ErrorInfo(error.errorCodeName, error.message ?: "", error.cause?.toString(), null)
        trigger(Event.ERROR.value, bundleOf(Event.ERROR.value to errorInfo))
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Zero sizes, as for audio or before the first frame, are skipped; a square frame such as
        // 1080x1080 counts as HORIZONTAL.
        if (videoSize.width == 0 || videoSize.height == 0) return
        val aspectRatio = if (videoSize.width >= videoSize.height) AspectRatio.HORIZONTAL else AspectRatio.VERTICAL
        trigger(
            Event.DID_RESIZE.value, bundleOf(
                EventData.WIDTH.value to videoSize.width,
                EventData.HEIGHT.value to videoSize.height,
                EventData.ASPECT_RATIO.value to aspectRatio
            )
        )
    }

    /**
     * Copies the language sets into ArrayLists for the bundles, and also reports the bitrate,
     * since a track change can change the video format.
     */
    override fun onTracksChanged(tracks: Tracks) {
        trigger(
            InternalEvent.DID_FIND_AUDIO.value,
            bundleOf(InternalEventData.FOUND_AUDIOS.value to ArrayList(availableAudios))
        )
        trigger(
            InternalEvent.DID_FIND_SUBTITLE.value,
            bundleOf(InternalEventData.FOUND_SUBTITLES.value to ArrayList(availableSubtitles))
        )
        trigger(Event.DID_UPDATE_BITRATE.value, bundleOf(EventData.BITRATE.value to bitrate))
    }

    /**
     * Called from position ticks, state changes and discontinuities; an event fires only when a
     * fresh value differs from its cached copy.
     */
    private fun checkMediaTypeAndDvr() {
        val currentType = mediaType
        if (currentType != lastMediaType) {
            lastMediaType = currentType
            trigger(Event.DID_CHANGE_MEDIA_TYPE.value)
        }
        if (isDvrAvailable != lastDvrAvailable) {
            lastDvrAvailable = isDvrAvailable
            trigger(Event.DID_CHANGE_DVR_AVAILABILITY.value)
        }
        if (isDvrInUse != lastDvrInUse) {
            lastDvrInUse = isDvrInUse
            trigger(Event.DID_CHANGE_DVR_STATUS.value)
        }
    }

    /**
     * Ticks stop first; then the view lets go of the player, and the listener is removed so no
     * further callbacks reach this object.
     */
    override fun destroy() {
        handler.removeCallbacks(positionUpdater)
        (view as? PlayerView)?.player = null
        player?.removeListener(this)
        player?.release()
        player = null
        super.destroy()
    }
}

/**
 * Plays audio-only sources; same player, no video surface needed.
 */
open class AudioExoPlayerPlayback(
    source: String,
    mimeType: String? = null,
    options: Options = Options()
) : ExoPlayerPlayback(source, mimeType, options) {
    companion object {
        val entry = io.meltaria.player.components.PlaybackEntry(
            "audioexoplayerplayback",
            { source, mimeType -> source.isNotEmpty() && mimeType.isAudioMimetype }
        ) { source, mimeType, options -> AudioExoPlayerPlayback(source, mimeType, options) }
    }
}

/**
 * Sent with InternalEvent.DID_USE_LANGUAGE_CONVERTER: the track's own language, the one it was
 * converted to, and the mapping used.
 */
data class LanguageConvertedEvent(
    val trackLanguage: String,
    val convertedTrackLanguage: String,
    val languageMapping: Map<String, String>
) : java.io.Serializable
