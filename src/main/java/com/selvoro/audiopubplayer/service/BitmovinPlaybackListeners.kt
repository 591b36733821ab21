/*
 * Translates a Bitmovin player's events into PlaybackState updates, sent through the dispatch
 * methods of BasePlaybackListeners. At construction, each onXxxListener() method builds a lambda
 * and stores it in its field. createArrayOfListeners then puts those lambdas into a map keyed by
 * event class. register subscribes every map entry to the player, and unregister removes the same
 * lambda instances. Most handlers read time and speed from the player when the event fires, rather
 * than from the event itself.
 */
package com.selvoro.audiopubplayer.service

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.MediaType
import com.selvoro.audiopubplayer.domain.PlaybackState
import com.selvoro.audiopubplayer.util.extensions.millisecondsToInt
import kotlin.reflect.KClass

/**
 * The playbackStateListeners set goes to the base class, which holds the callbacks that the
 * dispatch calls notify.
 */
class BitmovinPlaybackListeners(
    private val bitmovinPlayer: Player,
    playbackStateListeners: MutableSet<(PlaybackState) -> Unit> = mutableSetOf()
) : BasePlaybackListeners(playbackStateListeners) {

    private lateinit var onTimeChangedListener: (PlayerEvent) -> Unit
    private lateinit var onSeekListener: (PlayerEvent) -> Unit
    private lateinit var onPausedListener: (PlayerEvent) -> Unit
    private lateinit var onPlayListener: (PlayerEvent) -> Unit
    private lateinit var onPlaybackFinishedListener: (PlayerEvent) -> Unit
    private lateinit var onReadyListener: (PlayerEvent) -> Unit
    private lateinit var onStallStartedListener: (PlayerEvent) -> Unit
    private lateinit var onStallEndedListener: (PlayerEvent) -> Unit

    /**
     * Holds one lambda per event class, so register and unregister work on the same instances.
     */
    internal lateinit var bitmovinListeners: HashMap<KClass<out PlayerEvent>, (PlayerEvent) -> Unit>

    /**
     * False both when the player has no source and when its source is not attached.
     */
    override val isAudioLoaded: Boolean
        get() = bitmovinPlayer.source?.isAttachedToPlayer ?: false

    /**
     * The order matters because createArrayOfListeners reads the lateinit fields; reversing it
     * would throw UninitializedPropertyAccessException.
     */
    init {
        // Event listeners
        createListeners()

        // Set bitmovin listener array
        createArrayOfListeners()
    }

    /**
     * Calling this again replaces the fields, but the map keeps the earlier lambdas until
     * createArrayOfListeners runs again.
     */
    fun createListeners() {
        onTimeChangedListener()
        onSeekListener()
        onReadyListener()
        onPausedListener()
        onPlayListener()
        onPlaybackFinishedListener()
        onStallStartedListener()
        onStallStartedListener()
        onStallEndedListener()
    }

    fun createArrayOfListeners() {
        bitmovinListeners = hashMapOf(
            PlayerEvent.TimeChanged::class to onTimeChangedListener,
            PlayerEvent.PlaybackFinished::class to onPlaybackFinishedListener,
            PlayerEvent.Play::class to onPlayListener,
            PlayerEvent.Paused::class to onPausedListener,
            PlayerEvent.Seek::class to onSeekListener,
            PlayerEvent.Ready::class to onReadyListener,
            PlayerEvent.StallEnded::class to onStallEndedListener,
            PlayerEvent.StallStarted::class to onStallStartedListener
        )
    }

    override fun register() {
        // registering listeners
        bitmovinListeners.forEach { (event, listener) ->
            bitmovinPlayer.on(event, listener)
        }
    }

    override fun unregister() {
        // unregistering listeners
        bitmovinListeners.forEach {
            // off matches by listener reference, which is why the lambdas are kept in the map
            // instead of being rebuilt.
            bitmovinPlayer.off(it.value)
        }
    }

    fun onTimeChangedListener() {
        onTimeChangedListener = {
            dispatchOnTimeChangedState(
                currentTimeInSeconds = bitmovinPlayer.currentTime,
                duration = bitmovinPlayer.duration
            )
        }
    }

    /**
     * The cast relies on this lambda being registered only under PlayerEvent.Seek; the reported
     * position is the seek target, not the current time.
     */
    fun onSeekListener() {
        onSeekListener = { seekEvent ->
            val currentTimeMilliseconds = (seekEvent as PlayerEvent.Seek).to.time
            dispatchOnSeekState(
                currentTimeMilliseconds.millisecondsToInt(),
                bitmovinPlayer.playbackSpeed
            )
        }
    }

    /**
     * Starts playback as soon as the source is ready, then reports the current time.
     */
    fun onReadyListener() {
        onReadyListener = {
            bitmovinPlayer.play()
            dispatchOnReadyState(
                bitmovinPlayer.currentTime
            )
        }
    }

    fun onPausedListener() {
        onPausedListener = {
            if (isAudioLoaded) {
                dispatchOnPauseState(
                    bitmovinPlayer.currentTime,
                    bitmovinPlayer.playbackSpeed
                )
            }
        }
    }

    fun onPlayListener() {
        onPlayListener = {
            if (isAudioLoaded) {
                dispatchOnPlayState(
                    bitmovinPlayer.currentTime,
                    bitmovinPlayer.playbackSpeed
                )
            }
        }
    }

    fun onPlaybackFinishedListener() {
        // Dispatches first, so listeners see the final position before the rewind, pause and
        // unload.
        onPlaybackFinishedListener = {
            dispatchOnPlaybackFinishedState(
                bitmovinPlayer.currentTime,
                bitmovinPlayer.playbackSpeed
            )

            bitmovinPlayer.seek(0.0)
            bitmovinPlayer.pause()
            bitmovinPlayer.unload()
        }
    }

    fun onStallStartedListener() {
        // The forward audio buffer level is read once, when the listener is created
        val bitmovinDurationBuffer =
            bitmovinPlayer.buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio)
        onStallStartedListener = {
            if (bitmovinDurationBuffer.level <= 2.0) {
                dispatchOnStartBufferingState()
            }
        }
    }

    fun onStallEndedListener() {
        onStallEndedListener = {
            dispatchOnEndBufferingState()
        }
    }

    companion object
}
