/*
 * Adapts an embedded video player fragment to the ConsumptionPlayer contract for short videos and
 * publishes playback progress as Compose state. initialize must run first, because every other
 * call goes through the nullable player and does nothing until it exists. changeMedia reuses one
 * shared Options object by swapping its source, then stops and reconfigures the player. A
 * main-looper Runnable, started by play and by the PLAYING event, polls position and duration
 * every 250 ms until destroy removes it.
 */
package com.selvoro.videoshortz.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import com.selvoro.rentenex.ui.consumption.player.ConsumptionPlayer
import com.selvoro.rentenex.ui.consumption.player.PlayerState
import com.selvoro.video.player.Player
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerMimeType
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import kotlinx.coroutines.launch
import logging.Logger
import io.meltaria.player.Player as MeltariaPlayer

/**
 * [GeZalnozaPlayerImp] é uma implementação concreta da interface [ConsumptionPlayer] que utiliza o player de vídeo
 * para reprodução de vídeos em shorts.
 *
 */
internal class GeZalnozaPlayerImp : ConsumptionPlayer {

    private var player: Player? = null

    // Callbacks da mídia atual; os handlers de PLAYING/ERROR são registrados uma vez por player.
    private var currentOnSuccess: (() -> Unit)? = null
    private var currentOnError: (() -> Unit)? = null
    /**
     * Holds the Player instance that already has the PLAYING and ERROR handlers. It is compared by
     * identity, so a new Player from initialize gets its own handlers on the next changeMedia.
     */
    private var mediaHandlersOwner: Player? = null

    // Estado observável

    private val progress = mutableStateOf(0f)
    /**
     * Filled from the first positive duration that updateProgress sees, and reset to 0 by
     * changeMedia so that each media records its duration again.
     */
    private val durationMs = mutableStateOf(0L)
    private val handler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null
    private val intervalMs = 250L

    /**
     * Shared and mutable: changeMedia overwrites its source, and refresh reloads whichever source
     * was set last.
     */
    private val options = Options(
        mimeType = PlayerMimeType.VIDEO_ID.value,
        options = hashMapOf(
            MeltariaOption.CHROMELESS.value to true,
            PlayerOption.DISABLE_BACKGROUND_PLAYBACK.value to true,
            PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value to true,
            PlayerOption.DISABLE_ADS.value to true,
            MeltariaOption.LOOP.value to false,
            MeltariaOption.HANDLE_AUDIO_FOCUS.value to false
        )
    )

    override fun initialize(context: Context?) {
        if (context != null) MeltariaPlayer.initialize(context)
        player = Player().apply {
            fullscreen = true
        }
    }

    override fun getFragment(): Fragment? = player

    override fun onReady(callback: (Long) -> Unit) {
        player?.on(Event.READY.value) {
            // Duration arrives in seconds and is scaled to milliseconds, so 12.5 s becomes 12500.
            player?.let { callback((it.duration * 1000).toLong()) }
        }
    }

    override fun onPlaying(callback: () -> Unit) {
        player?.on(Event.PLAYING.value) {
            callback()
            // startProgressTracking cancels any earlier runnable first, so repeated PLAYING events
            // do not stack pollers.
            startProgressTracking()
        }
    }

    override fun onPaused(callback: () -> Unit) {
        player?.on(Event.DID_PAUSE.value) { callback() }
    }

    override fun onComplete(callback: () -> Unit) {
        player?.on(Event.DID_COMPLETE.value) { callback() }
    }

    override fun onLoop(callback: () -> Unit) {
        player?.on(Event.DID_LOOP.value) { callback() }
    }

    override fun play() {
        player?.play()
        startProgressTracking()
    }

    override fun pause() {
        player?.pause()
    }

    override fun destroy() {
        stopProgressTracking()
        player?.destroy()
    }

    val progressState: MutableState<Float> get() = progress

    override fun changeMedia(id: String, onSuccess: () -> Unit, onError: () -> Unit) {
        progress.value = 0f
        durationMs.value = 0L
        options.source = id
        currentOnSuccess = onSuccess
        currentOnError = onError
        player?.stop()
        player?.configure(options)
        // The handlers read the callbacks through fields, so later media changes only replace
        // those fields instead of registering duplicate handlers.
        if (mediaHandlersOwner !== player) {
            mediaHandlersOwner = player
            player?.on(Event.PLAYING.value) {
                currentOnSuccess?.invoke()
                // play also restarts progress tracking.
                play()
            }
            player?.on(Event.ERROR.value) {
                currentOnError?.invoke()
            }
        }
    }

    override fun refresh() {
        player?.stop()
        player?.configure(options)
    }

    override fun isPlaying(): Boolean = currentState() == PlayerState.PLAYING

    /**
     * Only the PLAYING state maps to PLAYING; any other state, or a null player, reports PAUSED.
     */
    fun currentState(): PlayerState {
        return when (player?.state) {
            MeltariaPlayer.State.PLAYING -> PlayerState.PLAYING
            else -> PlayerState.PAUSED
        }
    }

    /** Realiza seek no player e atualiza o estado de progresso */
    fun seekTo(position: Float) {
        playerScope().launch {
            try {
                val durationInSeconds = player?.duration ?: 0.0
                // The position is a 0..1 fraction of the duration, truncated to whole seconds: 0.5
                // of 61.0 s seeks to 30. With no player the duration is 0, so the target is 0.
                val targetSeconds = (position * durationInSeconds).toInt()
                player?.seek(targetSeconds)
                // Progress takes the requested fraction at once instead of waiting for the next
                // poll.
                progress.value = position
            } catch (e: Exception) {
                Logger.tag("GeZalnozaPlayerImp").error("Erro ao realizar seek: ${e.message}")
            }
        }
    }

    /**
     * Inicia o monitoramento de progresso do player
     */
    private fun startProgressTracking() {
        stopProgressTracking()
        progressRunnable = object : Runnable {
            override fun run() {
                updateProgress()
                // The runnable reschedules itself, so it keeps firing every intervalMs until
                // removeCallbacks drops it.
                handler.postDelayed(this, intervalMs)
            }
        }
        handler.post(progressRunnable!!)
    }

    /**
     * Para o monitoramento de progresso do player
     */
    private fun stopProgressTracking() {
        progressRunnable?.let {
            handler.removeCallbacks(it)
            progressRunnable = null
        }
    }

    private fun updateProgress() {
        try {
            val currentSeconds = player?.position ?: 0.0
            val mDuration = player?.duration ?: 0.0

            // A zero duration leaves progress untouched, which avoids dividing by zero before the
            // media has loaded.
            if (mDuration > 0) {
                // For example, 30 s of 120 s gives 0.25, and coerceIn clamps any overshoot past
                // the end to 1.
                progress.value = (currentSeconds / mDuration).toFloat().coerceIn(0f, 1f)
                if (durationMs.value == 0L) {
                    durationMs.value = (mDuration * 1000).toLong()
                }
            }
        } catch (e: Exception) {
            Logger.tag("GeZalnozaPlayerImp").error("Erro ao atualizar progresso: ${e.message}")
        }
    }
}
