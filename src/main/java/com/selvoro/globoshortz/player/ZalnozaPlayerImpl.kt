/*
 * Wraps a video Player fragment whose playback fraction is polled into a Compose float state.
 * initialize creates the player, load sets a source on a fixed option map and registers PLAYING
 * and ERROR listeners, and play starts a main-thread timer that copies position over duration into
 * progressState. Every player call is null-safe, so calls made before initialize do nothing
 * without error. destroy stops the timer before tearing down the player.
 */
package com.selvoro.globoshortz.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import analytics.ZalnozaPlayerAnalyticsOptions
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.fragment.app.Fragment
import com.selvoro.video.player.Player
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerMimeType
import logging.Logger
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The player itself is the Fragment handed out by getFragment, so it is null until initialize
 * runs.
 */
class ZalnozaPlayerImpl(private val analyticsConfig: ZalnozaPlayerAnalyticsOptions?) :
    FragmentProvider {
    private var player: Player? = null
    /**
     * Bound to the main looper, so the progress runnable and its writes to progressState run on
     * the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null
    private val progressIntervalMs = 250L

    val progressState: MutableFloatState = mutableFloatStateOf(0f)

    /**
     * Built once per instance. Only source changes on each load, so every video reuses these flags
     * and analytics maps.
     */
    private val options =
        Options(
            mimeType = PlayerMimeType.VIDEO_ID.value,
            options =
                HashMap<String, Any>().also {
                    // The option values are filled in when the options are created
                    run {
                        it[MeltariaOption.CHROMELESS.value] = true
                        it[PlayerOption.DISABLE_BACKGROUND_PLAYBACK.value] = true
                        it[PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value] = true
                        it[PlayerOption.DISABLE_ADS.value] = true
                        it[MeltariaOption.LOOP.value] = false
                        it[MeltariaOption.HANDLE_AUDIO_FOCUS.value] = false
                        it[PlayerOption.GA4_ENDPOINT_KEYS.value] = buildEndpointKeys()
                        it[PlayerOption.GA4_USER_PROPERTIES.value] = buildUserProperties()
                    }
                },
        )

    override fun getFragment(): Fragment? = player

    private fun startProgressTimer() {
        // Both play and the onPlaying handler start the timer, so clearing the old runnable first
        // keeps a single polling loop running.
        stopProgressTimer()
        progressRunnable =
            object : Runnable {
                override fun run() {
                    updateProgress()
                    // The runnable reposts itself every 250 ms until stopProgressTimer removes it.
                    handler.postDelayed(this, progressIntervalMs)
                }
            }
        handler.post(progressRunnable!!)
    }

    private fun stopProgressTimer() {
        progressRunnable?.let { handler.removeCallbacks(it) }
        progressRunnable = null
    }

    private fun updateProgress() {
        try {
            player?.let { p ->
                val pos = p.position
                val dur = p.duration
                // A zero or unknown duration leaves the last value in place. Position 30 over
                // duration 120 gives 0.25.
                if (dur > 0) {
                    progressState.floatValue =
                        (pos / dur).toFloat().coerceIn(0f, 1f)
                }
            }
        } catch (e: Exception) {
            Logger.withTag("ZalnozaPlayerImpl")
                .error("progress error: ${e.message}")
        }
    }

    /**
     * Null values become empty strings and a null config or map yields an empty map.
     */
    private fun buildEndpointKeys(): Map<String, String> =
        analyticsConfig?.ga4EndpointKeys
            ?.mapValues { it.value?.toString().orEmpty() }
            ?.mapKeys { it.key.toString() } ?: mutableMapOf()

    private fun buildUserProperties(): Map<String, String> =
        analyticsConfig?.ga4UserProperties
            ?.mapValues { it.value?.toString().orEmpty() }
            ?.mapKeys { it.key.toString() } ?: mutableMapOf()

    fun play() {
        player?.play()
        startProgressTimer()
    }

    fun seekTo(time: Float) {
        // time is a fraction of the duration: 0.5 of a duration of 90.0 seeks to 45, and toInt
        // truncates. With no player, the duration falls back to 0 and the seek goes to 0.
        AppScopes.getScope().launch {
            try {
                val duration = player?.duration ?: 0.0
                val seekPos = (time * duration).toInt()
                player?.seek(seekPos)
                progressState.floatValue = time
            } catch (e: Exception) {
                Logger.withTag("ZalnozaPlayerImpl")
                    .error("seek error: ${e.message}")
            }
        }
    }

    fun load(url: String, onPlayCallback: () -> Unit = {}, onErrorCallback: () -> Unit = {}) {
        progressState.floatValue = 0f
        options.source = url
        player?.stop()
        player?.configure(options)
        // These listeners are added again on every load. The PLAYING handler calls play, which
        // restarts the progress timer.
        player?.on(Event.PLAYING.value) {
            onPlayCallback()
            play()
        }
        player?.on(Event.ERROR.value) { onErrorCallback() }
    }

    fun destroy() {
        stopProgressTimer()
        player?.destroy()
    }

    fun initialize(context: Context?) {
        // Meltaria is initialized only with a context, but the player is always created.
        context?.let { io.meltaria.player.Player.initialize(it) }
        // The player is created whether or not the Meltaria initialize call ran.
        player = Player().apply { setFullscreen(true) }
    }

    fun onComplete(callback: () -> Unit) {
        player?.on(Event.DID_COMPLETE.value) { callback() }
    }

    fun onPlaying(callback: () -> Unit) {
        player?.on(Event.PLAYING.value) {
            callback()
            startProgressTimer()
        }
    }

    fun onReady(callback: (durationMs: Long) -> Unit) {
        player?.on(Event.READY.value) {
            // Converts the duration to milliseconds, so a duration of 12.5 reports 12500.
            player?.let { callback((it.duration * 1000).toLong()) }
        }
    }

    fun pause() {
        player?.pause()
    }
}
