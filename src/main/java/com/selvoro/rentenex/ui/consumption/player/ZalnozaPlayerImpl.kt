/*
 * Wraps a video player behind ConsumptionPlayer, hiding its controls, background playback,
 * picture-in-picture, ads and audio-focus handling, and passing GA4 analytics settings when given.
 * The constructor builds a single Options object that every configure call reuses. initialize must
 * run first: until then player is null and every call is a no-op through safe calls. changeMedia
 * sets the source, then stops and reconfigures the player. Its event handlers are attached once
 * per player instance and forward to the most recent callbacks.
 */
package com.selvoro.rentenex.ui.consumption.player

import app.share.PlayerGAMetrics
import android.content.Context
import androidx.fragment.app.Fragment
import com.selvoro.video.player.Player
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerMimeType
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options

class ZalnozaPlayerImpl(
    withLoop: Boolean,
    ga4Metrics: PlayerGAMetrics?
) : ConsumptionPlayer {

    private var player: Player? = null
    /**
     * Shared by changeMedia, which writes source, and refresh, so refresh reloads the last media
     * id set.
     */
    private val options: Options

    // Callbacks of the latest changeMedia call. The handlers that call them are attached once per player.
    private var mediaOnSuccess: (() -> Unit)? = null
    private var mediaOnError: (() -> Unit)? = null
    /**
     * Compared by identity, so a new instance from a later initialize gets its own handlers.
     */
    private var mediaHandlersPlayer: Player? = null

    init {
        val parameters = hashMapOf<String, Any>(
            MeltariaOption.CHROMELESS.value to true,
            PlayerOption.DISABLE_BACKGROUND_PLAYBACK.value to true,
            PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value to true,
        )
        // With metrics, event params hold the fixed dimension and then customEventsParams; putAll
        // runs last, so a custom "dimension140" replaces "vertical". User properties are set only
        // when userCustomEventsParams is non-null.
        if (ga4Metrics != null) {
            with(ga4Metrics) {
                parameters[PlayerOption.GA4_ENDPOINT_KEYS.value] = mapOf(
                    "app_instance_id" to appInstanceId,
                    "api_secret" to apiSecret,
                    "firebase_app_id" to firebaseAppId,
                    "user_id" to userId
                )
                parameters[PlayerOption.GA4_EVENT_PARAMS.value] = hashMapOf<String, Any>(
                    "dimension140" to "vertical"
                ).apply {
                    customEventsParams?.let { this.putAll(it) }
                }
                userCustomEventsParams?.let {
                    parameters[PlayerOption.GA4_USER_PROPERTIES.value] = it
                }
            }

        } else {
            parameters[PlayerOption.GA4_EVENT_PARAMS.value] = hashMapOf<String, Any>(
                "dimension140" to "vertical"
            )

        }
        // These apply in both branches.
        parameters[PlayerOption.DISABLE_ADS.value] = true
        parameters[MeltariaOption.LOOP.value] = withLoop
        parameters[MeltariaOption.HANDLE_AUDIO_FOCUS.value] = false

        options = Options(
            mimeType = PlayerMimeType.VIDEO_ID.value,
            options = parameters
        )
    }

    override fun initialize(context: Context?) {
        // The player is still created when context is null; only the library-level initialize is
        // skipped.
        context?.let { io.meltaria.player.Player.initialize(it) }
        player = Player().apply {
            setFullscreen(true)
        }
    }

    override fun changeMedia(id: String, onSuccess: () -> Unit, onError: () -> Unit) {
        options.source = id
        player?.stop()
        player?.configure(options)
        mediaOnSuccess = onSuccess
        mediaOnError = onError
        // Repeated changeMedia calls on the same player register the PLAYING and ERROR handlers
        // only once.
        if (mediaHandlersPlayer !== player) {
            mediaHandlersPlayer = player
            // Runs on every PLAYING event while this player lives, so onSuccess can fire again
            // after a resume, and each time play() is also called.
            player?.on(Event.PLAYING.value) {
                mediaOnSuccess?.invoke()
                play()
            }
            player?.on(Event.ERROR.value) {
                mediaOnError?.invoke()
            }
        }
    }

    fun currentState(): PlayerState {
        // A null player or any state other than PLAYING maps to PAUSED, so isPlaying is false
        // before initialize.
        return when (player?.state) {
            io.meltaria.player.Player.State.PLAYING -> PlayerState.PLAYING
            io.meltaria.player.Player.State.PAUSED -> PlayerState.PAUSED
            else -> PlayerState.PAUSED
        }
    }

    override fun refresh() {
        player?.stop()
        player?.configure(options)
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    /**
     * The player itself is returned as the Fragment to host.
     */
    override fun getFragment(): Fragment? = player

    override fun destroy() {
        player?.destroy()
    }

    /**
     * Handlers attach only to the current player, so these registrations must follow initialize.
     * The duration is read when the event fires and multiplied by 1000, so 12.5 gives 12500.
     */
    override fun onReady(callback: (Long) -> Unit) {
        player?.on(Event.READY.value) {
            player?.let {
                callback((it.duration * 1000).toLong())
            }
        }
    }

    override fun onPlaying(callback: () -> Unit) {
        player?.on(Event.PLAYING.value) { callback() }
    }

    override fun onLoop(callback: () -> Unit) {
        player?.on(Event.DID_LOOP.value) { callback() }
    }

    override fun onPaused(callback: () -> Unit) {
        player?.on(Event.DID_PAUSE.value) { callback() }
    }

    override fun onComplete(callback: () -> Unit) {
        player?.on(Event.DID_COMPLETE.value) { callback() }
    }

    override fun isPlaying(): Boolean {
        return currentState() == PlayerState.PLAYING
    }
}
