/*
 * Implements PlaybackControl on top of a Bitmovin Player and delegates listener handling to a
 * PlaybackListeners object from InjectorUtil. setup only stores the source details, and nothing is
 * fetched until the first play. That play loads the source, and later plays go straight to the
 * player once the listeners report the audio as loaded. initialize registers the listeners and
 * announces ShowState, and destroy tears them down before releasing the player.
 */
package com.selvoro.audiopubplayer.service

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.selvoro.audiopubplayer.di.InjectorUtil
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.util.extensions.millisecondsToSeconds

internal class BitmovinPlaybackControl(
    private val player: Player,
    override val seekIncrementInSeconds: Double = DEFAULT_SEEK_INCREMENT_IN_SECONDS
) : PlaybackControl {

    override val currentTime: Double
        get() = player.currentTime

    override val isPlaying: Boolean
        get() = player.isPlaying

    private val playbackListeners: PlaybackListeners = InjectorUtil.provideBitmovinPlaybackListeners(player)
    private var audioUrl: String? = null
    private var artAlbumUrl: String? = null
    /**
     * Null until setup. load converts it with millisecondsToSeconds and falls back to 0.0 when
     * null.
     */
    private var startAtMilliseconds: Int? = null

    override fun setup(
        audioUrl: String,
        artAlbumUrl: String,
        isAutoPlayEnabled: Boolean,
        startAtMilliseconds: Int
    ) {
        this.audioUrl = audioUrl
        this.artAlbumUrl = artAlbumUrl
        this.startAtMilliseconds = startAtMilliseconds
        setupTimeChangeUpdateInterval()
    }

    fun setupTimeChangeUpdateInterval() {
        // Sets how often the player raises its time-changed event. setup calls this each time new
        // source details are stored.
        player.config.tweaksConfig.timeChangedInterval = 1.0
    }

    override fun initialize() {
        playbackListeners.register()
        playbackListeners.dispatchPlaybackState(PlaybackState.ShowState)
    }

    override fun destroy() {
        // DestroyedState goes out while listeners are still attached, since clearing them first
        // would silence it. The player itself is destroyed last.
        playbackListeners.dispatchPlaybackState(PlaybackState.DestroyedState)
        playbackListeners.removeAllListeners()
        playbackListeners.unregister()
        player.destroy()
    }

    override fun play() {
        playOrLoad()
    }

    override fun pause() {
        player.pause()
    }

    override fun seekBack() {
        // Relative seek from the live player time. At 42.0 s with the default increment of 10.0,
        // seekBack requests 32.0 and seekForward requests 52.0.
        player.seek(currentTime - seekIncrementInSeconds)
    }

    override fun seekForward() {
        player.seek(currentTime + seekIncrementInSeconds)
    }

    override fun seek(time: Double) {
        player.seek(time = time)
    }

    override fun playbackSpeed(speed: Float) {
        player.playbackSpeed = speed
        // Listeners receive a PlaybackSpeed state, which the player ViewModel maps to no UI
        // change.
        playbackListeners.dispatchPlaybackState(PlaybackState.PlaybackSpeed(currentTime = currentTime, playbackSpeed = speed))
    }

    override fun addPlaybackStateListener(
        onPlaybackStateChangedListener: (PlaybackState) -> Unit
    ) {
        playbackListeners.addListener(onPlaybackStateChangedListener = onPlaybackStateChangedListener)
    }

    override fun removePlaybackStateListener(
        onPlaybackStateChangedListener: (PlaybackState) -> Unit
    ) {
        playbackListeners.removeListener(onPlaybackStateChangedListener = onPlaybackStateChangedListener)
    }

    fun playOrLoad() {
        // Until the listeners report the audio as loaded, play means load, so the first play call
        // fetches the source instead of resuming.
        if (playbackListeners.isAudioLoaded) {
            player.play()
        } else {
            load()
        }
    }

    fun load() {
        // Does nothing if setup has not supplied an audio URL. LoadingState is dispatched before
        // the load call, so the UI can show progress while the source is fetched.
        audioUrl?.let {
            playbackListeners.dispatchPlaybackState(PlaybackState.LoadingState)
            player.load(
                SourceConfig(
                    url = it,
                    type = SourceType.Progressive,
                    options = SourceOptions(
                        startOffset = startAtMilliseconds?.millisecondsToSeconds() ?: 0.0,
                        startOffsetTimelineReferencePoint = TimelineReferencePoint.Start
                    )
                ).apply {
                    artAlbumUrl?.let { poster ->
                        posterSource = poster
                    }
                }
            )
            // The start offset applies only to the first load
            startAtMilliseconds = 0
        }
    }

    companion object {
        private const val DEFAULT_SEEK_INCREMENT_IN_SECONDS = 10.0
    }
}
