/*
 * Wraps a video player library behind the ConsumptionPlayer interface, loading media by id,
 * forwarding playback events to caller callbacks and publishing progress and duration as Compose
 * state. The initialize method must run first, because every other call goes through the player
 * field and does nothing while it is null. The changeMedia method resets the progress state,
 * reconfigures the player with one shared Options object and routes PLAYING and ERROR events to
 * the callbacks of the latest media. While playing, a main-looper runnable samples position every
 * 250 ms, and seekTo works on a shared file-level coroutine scope.
 */
package com.selvoro.videoshortz.shortznative.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.manager.HorizonManager
import com.selvoro.core.googletagmanager.utils.FirebaseUtils
import com.selvoro.rentenex.ui.consumption.player.ConsumptionPlayer
import com.selvoro.rentenex.ui.consumption.player.PlayerState
import com.selvoro.video.player.Player
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerMimeType
import logging.Logger
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class GeZalnozaPlayerImp : ConsumptionPlayer, KoinComponent {

    private val context: Context by inject()
    private val ga4EndpointKeys: MutableMap<String, String> = mutableMapOf()
    private val ga4Params: MutableMap<String, String> = mutableMapOf()
    /**
     * Read once at construction, so the token lookup in getGloboIdOrAnonymousToken keeps this
     * login state even if the user later signs in or out.
     */
    private val isLogged = GloboIdManager.isUserLogged(context)
    private var player: Player? = null
    private var currentOnSuccess: (() -> Unit)? = null
    private var currentOnError: (() -> Unit)? = null
    /**
     * Remembers which player instance already has the PLAYING and ERROR handlers, so they are
     * attached once per instance rather than once per media change.
     */
    private var mediaHandlersOwner: Player? = null
    /**
     * Built during construction and reused for every configure call; the two maps it embeds must
     * be declared above it so they exist when the getters run.
     */
    private val options = Options(
        mimeType = PlayerMimeType.VIDEO_ID.value,
        options = HashMap<String, Any>().apply {
            put(MeltariaOption.CHROMELESS.value, true)
            put(PlayerOption.DISABLE_BACKGROUND_PLAYBACK.value, true)
            put(PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value, true)
            put(PlayerOption.DISABLE_ADS.value, true)
            put(MeltariaOption.LOOP.value, false)
            put(MeltariaOption.HANDLE_AUDIO_FOCUS.value, false)
            // The getter returns the map at once, while its entries are written later by a
            // background coroutine, so the map starts empty and fills in place.
            put(PlayerOption.GA4_ENDPOINT_KEYS.value, getGA4EndpointKeys())
            put(PlayerOption.GA4_EVENT_PARAMS.value, getG4Params())
        }
    )

    override fun initialize(context: Context?) {
        // Library setup uses the application context; a null context skips it, but a player is
        // still created.
        context?.let { io.meltaria.player.Player.initialize(it.applicationContext) }
        player = Player().apply { setFullscreen(true) }
    }

    override fun changeMedia(id: String, onSuccess: () -> Unit, onError: () -> Unit) {
        // Resetting duration to 0 lets updateProgress store the new media's length on its first
        // valid sample.
        progress.value = 0.0f
        duration.value = 0L
        // Mutates the shared options, so a later refresh reloads this same id.
        options.source = id
        currentOnSuccess = onSuccess
        currentOnError = onError
        // Stopping before configure ends playback of the previous media before the new source is
        // applied.
        player?.stop()
        player?.configure(options)

        // Registered once per player; each event reaches the callbacks of the current media only.
        if (mediaHandlersOwner !== player) {
            // After destroy and a new initialize the player is a different object, so this check
            // fails again and the handlers attach to the new instance.
            mediaHandlersOwner = player
            player?.on(Event.PLAYING.value) {
                currentOnSuccess?.invoke()
                // Calls play, which also restarts progress tracking.
                play()
            }

            player?.on(Event.ERROR.value) {
                currentOnError?.invoke()
            }
        }
    }

    override fun getFragment(): Fragment? = player

    /**
     * Every player state other than PLAYING maps to PAUSED, so this is true only while actually
     * playing.
     */
    override fun isPlaying(): Boolean = state == PlayerState.PLAYING

    override fun onComplete(callback: () -> Unit) {
        // Handlers attach to the player present at call time; calling before initialize registers
        // nothing.
        player?.on(Event.DID_COMPLETE.value) {
            callback()
        }
    }

    override fun onLoop(callback: () -> Unit) {
        player?.on(Event.DID_LOOP.value) {
            callback()
        }
    }

    override fun onPaused(callback: () -> Unit) {
        player?.on(Event.DID_PAUSE.value) {
            callback()
        }
    }

    override fun onPlaying(callback: () -> Unit) {
        player?.on(Event.PLAYING.value) {
            callback()
            // Restarting here replaces any running tracker, so only one sampling loop is active.
            startProgressTracking()
        }
    }

    override fun onReady(callback: (Long) -> Unit) {
        player?.on(Event.READY.value) {
            player?.let {
                // Duration is scaled by 1000 and truncated, for example 12.5 becomes 12500.
                callback((it.duration * 1000).toLong())
            }
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
        startProgressTracking()
    }

    val state: PlayerState
        get() = when (player?.state) {
            io.meltaria.player.Player.State.PLAYING -> PlayerState.PLAYING
            io.meltaria.player.Player.State.PAUSED -> PlayerState.PAUSED
            else -> PlayerState.PAUSED
        }

    override fun refresh() {
        player?.stop()
        // Reapplies the last configured options, including the source set by changeMedia.
        player?.configure(options)
    }

    override fun destroy() {
        // Tracking stops before the player is cleared so the runnable no longer samples it.
        stopProgressTracking()
        player?.stopListening()
        player?.stop()
        player?.destroy()
        // Leaves mediaHandlersOwner unchanged; the identity check in changeMedia still compares
        // against it.
        player = null
    }

    fun getGA4EndpointKeys(): Map<String, String> {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            val deffered = getGloboIdOrAnonymousToken()
            val globoIdOrAnonymousToken = deffered.await()
            ga4EndpointKeys["firebase_app_id"] = "YOUR_FIREBASE_APP_ID"
            ga4EndpointKeys["api_secret"] = "YOUR_API_SECRET"
            ga4EndpointKeys["app_instance_id"] = FirebaseUtils.appInstanceId.orEmpty()
            ga4EndpointKeys["user_id"] = globoIdOrAnonymousToken
        }

        return ga4EndpointKeys
    }

    fun getG4Params(): Map<String, String> {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            val deffered = getGloboIdOrAnonymousToken()
            val globoIdOrAnonymousToken = deffered.await()
            // Unlike the token lookup, login state is checked again here when the coroutine runs.
            val provider = if (GloboIdManager.isUserLogged(context)) {
                "cadun"
            } else {
                "anonymous"
            }

            ga4Params["user_code_hit"] = globoIdOrAnonymousToken
            ga4Params["provider_backup"] = provider
            ga4Params["provider_hit"] = provider

            ga4Params["provider_user_code_hit"] = globoIdOrAnonymousToken
            ga4Params["user_code_provider_hit"] = provider
            ga4Params["session_id"] = FirebaseUtils.sessionId.toString()
            ga4Params["cd"] = "aba_videos_verticais"
        }
        return ga4Params
    }

    /**
     * Function responsible for return an User Id to log in Ga4
     * User Id: Logged (Globo Id), Not logged (Anonymous user id)
     */
    private fun getGloboIdOrAnonymousToken(): Deferred<String> =
        CoroutineScope(Dispatchers.IO + Job()).async {
            if (isLogged) {
                GloboIdManager.getGloboIdUser(context)?.globoID.toString()
            } else {
                HorizonManager.getAnonymousUserId(context).publicValue.toString()
            }
        }

    /**
     * Implementation to the progress and the duration of video
     */
    val progress: MutableState<Float> = mutableStateOf(0f)
    val duration: MutableState<Long> = mutableStateOf(0L)

    private val progressHandler = Handler(Looper.getMainLooper())
    private val progressUpdateInterval = 250L // 250ms = 4 vezes por segundo

    private var progressRunnable: Runnable? = null

    private fun startProgressTracking() {
        // Removes any earlier loop first, so repeated play calls never stack runnables.
        stopProgressTracking()

        progressRunnable = object : Runnable {
            override fun run() {
                updateProgress()
                // Each run reposts itself, giving a loop that lasts until stopProgressTracking
                // removes it.
                progressHandler.postDelayed(this, progressUpdateInterval)
            }
        }

        progressHandler.post(progressRunnable!!)
    }

    private fun stopProgressTracking() {
        progressRunnable?.let {
            progressHandler.removeCallbacks(it)
            progressRunnable = null
        }
    }

    private fun updateProgress() {
        try {
            player?.let { shortsPlayer ->
                val currentTime = shortsPlayer.position
                val totalTime = shortsPlayer.duration
                // Skips samples while duration is unknown, which also avoids dividing by zero.
                if (totalTime > 0.0) {
                    // For example, position 3.0 with duration 12.0 gives 0.25; the result is
                    // clamped to the range 0 to 1.
                    val newProgress = (currentTime / totalTime).toFloat()
                    progress.value = newProgress.coerceIn(0f, 1f)

                    // Only the first valid sample per media sets duration, in the same thousandths
                    // scale as onReady.
                    if (duration.value == 0L) {
                        duration.value = (totalTime * 1000).toLong()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.tag("GeZalnozaPlayerImp").log("Erro ao atualizar progresso: ${e.message}")
        }
    }

    fun seekTo(position: Float) {
        playerProgressScope.launch {
            try {
                val totalTime = player?.duration ?: 0.0
                // Position is a fraction of the length: 0.5 with duration 12.0 seeks to 6,
                // truncated to an integer; with no player the target is 0.
                val seekPosition = (position * totalTime).toInt()
                player?.seek(seekPosition)
                // Progress is set to the requested fraction right away instead of waiting for the
                // next sample.
                progress.value = position
            } catch (e: Exception) {
                Logger.tag("GeZalnozaPlayerImp").log("Erro ao realizar seek: ${e.message}")
            }
        }
    }

}

/**
 * Shared by all instances and not cancelled by destroy; the SupervisorJob keeps one failed seek
 * from cancelling the rest.
 */
private val playerProgressScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
