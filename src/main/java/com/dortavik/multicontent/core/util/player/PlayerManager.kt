/*
 * Hosts a video player fragment tied to a lifecycle and republishes its events and its plugins'
 * button clicks as PlayerEventActions on a StateFlow. Construction registers the manager as a
 * lifecycle observer. onCreate initializes the player library, registers the mute, mute-overlay
 * and close plugins and places a new player in the container view, and configurePlayer then builds
 * an option map and configures that player. Pausing tears the player down and unregisters the
 * plugins, while destroy only detaches the observer. Mute toggles from the plugins also request or
 * abandon transient audio focus, because the player's own focus handling is switched off.
 */
package com.dortavik.multicontent.core.util.player

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.selvoro.video.player.Player
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerMimeType
import com.dortavik.commercial.Commercial
import com.dortavik.multicontent.R
import com.dortavik.multicontent.core.util.getConnectionType
import com.dortavik.multicontent.core.util.player.PlayerEventActions.Closed
import com.dortavik.multicontent.core.util.player.PlayerEventActions.DidComplete
import com.dortavik.multicontent.core.util.player.PlayerEventActions.Error
import com.dortavik.multicontent.core.util.player.PlayerEventActions.OnClickClose
import com.dortavik.multicontent.core.util.player.PlayerEventActions.OnClickCloseOverlayPreRoll
import com.dortavik.multicontent.core.util.player.PlayerEventActions.OnClickMute
import com.dortavik.multicontent.core.util.player.PlayerEventActions.OnClickOverlayMute
import com.dortavik.multicontent.core.util.player.PlayerEventActions.Playing
import com.dortavik.multicontent.core.util.player.PlayerEventActions.WillPlay
import com.dortavik.multicontent.core.util.player.plugins.ClosePlayerPlugin
import com.dortavik.multicontent.core.util.player.plugins.MuteOverlayPlugin
import com.dortavik.multicontent.core.util.player.plugins.MutePlugin
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.PluginEntry
import app.svg.sha256Hex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private const val USER_ID = "user_id"
private const val APP_INSTANCE_ID = "app_instance_id"

private const val FIREBASE_APP_ID = "firebase_app_id"

private const val GLB_ID_LABEL = "glb_id"
private const val GLB_TIPO_LABEL = "glb_tipo"
private const val TIPO_PAGE_LABEL = "tipo_pagina"
private const val TVG_URL_LABEL = "tvg_url"
private const val LOGADO = "logado"
private const val ANONIMO = "anonimo"
private const val WELREDOR = "welredor"

private const val API_SECRET = "api_secret"

private const val VIDEO = "video"

internal class PlayerManager(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val fragmentManager: FragmentManager,
    private val videoOnTopParameters: VideoOnTopParameters?,
) : DefaultLifecycleObserver,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Null before onCreate and after any teardown; every use goes through a safe call, so
     * callbacks that arrive after teardown do nothing.
     */
    var player: Player? = null

    /**
     * Set by configurePlayer and reported in WillPlay.
     */
    private var videoId: String? = null

    /**
     * Makes WillPlay fire once per playback; only DID_COMPLETE resets it.
     */
    private var willPlayDone = false

    /**
     * Starts at Idle. A StateFlow keeps only its latest value and drops an emission equal to the
     * current one, so a repeated singleton such as Playing reaches collectors once, while each new
     * class instance counts as a change.
     */
    private val _playerEventActions: MutableStateFlow<PlayerEventActions> =
        MutableStateFlow(PlayerEventActions.Idle)

    // ***************** PUBLIC *****************

    val playerEventActions: StateFlow<PlayerEventActions> = _playerEventActions

    // ***************** PRIVATE *****************

    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Reused across configure calls; each call overwrites the same five keys, and the map itself
     * is stored in the options.
     */
    private val commercialCustomData = HashMap<String, String?>()

    init {
        // A lifecycle replays the events it has already passed to a new observer, so onCreate can
        // run during this registration.
        lifecycle.addObserver(this)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun bindPlayerEvents() {
        // The guard skips later WILL_PLAY events, such as those after a rebuffer, until the
        // playback completes.
        player?.on(Event.WILL_PLAY.value) {
            if (!willPlayDone) {
                willPlayDone = true
                lifecycle.coroutineScope.launch {
                    _playerEventActions.emit(
                        WillPlay(
                            id = videoId,
                            connectionTye = getConnectionType(context).value
                        )
                    )
                }
            }
        }
        player?.on(Event.PLAYING.value) {
            lifecycle.coroutineScope.launch {
                _playerEventActions.emit(Playing)
            }
        }
        player?.on(Event.DID_COMPLETE.value) {
            lifecycle.coroutineScope.launch {
                _playerEventActions.emit(DidComplete)
            }
            willPlayDone = false
        }
        // Emits the error and then tears down, which emits Closed; a collector that does not run
        // between the two emissions sees only Closed.
        player?.on(Event.ERROR.value) {
            lifecycle.coroutineScope.launch {
                _playerEventActions.emit(Error(it ?: bundleOf()))
                finishPlayer()
            }
        }
    }

    /**
     * Stops and destroys the player and clears the reference, so later configure calls and event
     * callbacks do nothing. It then unregisters all three plugins by name and publishes Closed.
     */
    private suspend fun finishPlayer() {
        player?.stop()
        player?.destroy()
        player = null
        Loader.unregisterPlugin(MutePlugin.name)
        Loader.unregisterPlugin(MuteOverlayPlugin.name)
        Loader.unregisterPlugin(ClosePlayerPlugin.name)
        _playerEventActions.emit(Closed)
    }

    private fun initializePlayer() {
        // Creates a fresh player fragment and swaps it into the container with replace, which
        // removes any fragment already there; commit is asynchronous, so the fragment attaches
        // later.
        val player = com.selvoro.video.player.Player()
        this.player = player
        fragmentManager.beginTransaction().apply {
            replace(R.id.multi_content_top_video_player, player)
        }.commit()
    }

    private fun setCommercialsCustomData(
        optionMap: HashMap<String, Any>,
        videoOnTopParameters: VideoOnTopParameters?,
        videoUrl: String?
    ) {
        // Null when no token was given, which decides the login-state value below.
        val globoId = videoOnTopParameters?.glbIdToken

        commercialCustomData["welredor"] = Commercial.getJoinedIds()
        commercialCustomData["tipo_pagina"] = "video"
        commercialCustomData["glb_id"] = globoId

        commercialCustomData["tvg_url"] =
            videoUrl?.removePrefix("https://")?.removePrefix("http://")
        commercialCustomData["glb_tipo"] = if (globoId != null) "logado" else "anonimo"

        // The same map instance is stored, not a copy.
        optionMap[PlayerOption.AD_CUSTOM_DATA.value] = commercialCustomData
    }

    @Suppress("DEPRECATION")
    private fun setupAudioFocus(volume: Volume) {
        // Used before API 26: unmute requests transient focus on the music stream, and mute gives
        // that focus up.
        when (volume) {
            Volume.MUTE -> audioManager.abandonAudioFocus(this)
            Volume.UNMUTE -> audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    private fun setupAudioFocusAction(volume: Volume) {
        // API 26 added the AudioFocusRequest calls; older versions fall back to the deprecated
        // stream-based ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupAudioFocusApi26(volume)
        } else {
            setupAudioFocus(volume)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupAudioFocusApi26(volume: Volume) {
        // A new request is built on every call, with delayed gain and pause-when-ducked flags, and
        // it routes focus changes to this manager's onAudioFocusChange.
        val playbackAttributes = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAcceptsDelayedFocusGain(true)
            .setWillPauseWhenDucked(true)
            .setOnAudioFocusChangeListener(this)
            .build()
        when (volume) {
            Volume.MUTE -> audioManager.abandonAudioFocusRequest(playbackAttributes)
            Volume.UNMUTE -> audioManager.requestAudioFocus(playbackAttributes)
        }
    }

    /**
     * A click runs the same teardown as finishPlayer, but publishes OnClickClose with the clicked
     * position and connection type instead of Closed.
     */
    private fun setupClosePlugin(): PluginEntry.Core {
        return ClosePlayerPlugin.listener(
            listener = object : ClosePlayerPlugin.Listener {
                @RequiresApi(Build.VERSION_CODES.M)
                override fun onClick(id: String?, currentTime: Double?) {
                    lifecycle.coroutineScope.launch {
                        player?.stop()
                        player?.destroy()
                        player = null
                        Loader.unregisterPlugin(MutePlugin.name)
                        Loader.unregisterPlugin(MuteOverlayPlugin.name)
                        Loader.unregisterPlugin(ClosePlayerPlugin.name)

                        _playerEventActions.emit(
                            OnClickClose(
                                id = id,
                                currentTime = currentTime,
                                connectionTye = getConnectionType(context).value
                            )
                        )
                    }
                }
            }
        ).entry
    }

    private fun setupCommercialData(
        optionMap: HashMap<String, Any>,
        videoOnTopParameters: VideoOnTopParameters
    ) {
        // Each ad option is set only when present; checking the chained property lets the compiler
        // smart-cast the stable vals on the next line.
        if (videoOnTopParameters.commercial?.adUnit != null) {
            optionMap[PlayerOption.AD_UNIT.value] = videoOnTopParameters.commercial.adUnit
        }
        if (videoOnTopParameters.commercial?.adCmsId != null) {
            optionMap[PlayerOption.AD_CMS.value] = videoOnTopParameters.commercial.adCmsId
        }
        if (videoOnTopParameters.commercial?.adAccountId != null) {
            optionMap[PlayerOption.AD_ACCOUNT.value] = videoOnTopParameters.commercial.adAccountId
        }
        if (videoOnTopParameters.commercial?.globoId != null) {
            // Sends the SHA-256 hex digest of the id rather than the raw value.
            optionMap[PlayerOption.AD_PUBLISHER_PROVIDED_ID.value] =
                videoOnTopParameters.commercial.globoId.sha256Hex()
        }
    }

    private fun setupMetricData(
        optionMap: HashMap<String, Any>,
        videoOnTopParameters: VideoOnTopParameters
    ) {
        // Only the keys that are present go in, but the map itself is always added, empty when no
        // metrics were given.
        val metricEndPointKeys = mutableMapOf<String, String>()

        if (videoOnTopParameters.metrics?.appInstanceId != null) {
            metricEndPointKeys["app_instance_id"] = videoOnTopParameters.metrics.appInstanceId
        }

        if (videoOnTopParameters.metrics?.apiSecret != null) {
            metricEndPointKeys["api_secret"] = videoOnTopParameters.metrics.apiSecret
        }

        if (videoOnTopParameters.metrics?.firebaseAppId != null) {
            metricEndPointKeys["firebase_app_id"] = videoOnTopParameters.metrics.firebaseAppId
        }

        if (videoOnTopParameters.metrics?.userId != null) {
            metricEndPointKeys["user_id"] = videoOnTopParameters.metrics.userId
        }

        optionMap[PlayerOption.GA4_ENDPOINT_KEYS.value] = metricEndPointKeys

        // Event parameters and user properties are added only when present.
        if (videoOnTopParameters.metrics?.ga4EventParams != null) {
            optionMap[PlayerOption.GA4_EVENT_PARAMS.value] =
                videoOnTopParameters.metrics.ga4EventParams
        }
        if (videoOnTopParameters.metrics?.ga4UserProperties != null) {
            optionMap[PlayerOption.GA4_USER_PROPERTIES.value] =
                videoOnTopParameters.metrics.ga4UserProperties
        }
    }

    private fun setupMuteOverlayPlugin(): PluginEntry.Core {
        // The close button runs the same teardown and publishes OnClickCloseOverlayPreRoll, while
        // the mute button publishes its event and then changes audio focus.
        val plugin = MuteOverlayPlugin.listener(
            listener = object : MuteOverlayPlugin.Listener {
                @RequiresApi(Build.VERSION_CODES.M)
                override fun onClickCloseButtonOverlay(id: String?, currentTime: Double?) {
                    lifecycle.coroutineScope.launch {
                        player?.stop()
                        player?.destroy()
                        player = null
                        Loader.unregisterPlugin(MutePlugin.name)
                        Loader.unregisterPlugin(MuteOverlayPlugin.name)
                        Loader.unregisterPlugin(ClosePlayerPlugin.name)

                        _playerEventActions.emit(
                            OnClickCloseOverlayPreRoll(
                                id = id,
                                currentTime = currentTime,
                                connectionTye = getConnectionType(context).value
                            )
                        )
                    }
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onClickMuteButtonOverlay(
                    id: String?,
                    currentTime: Double?,
                    volume: Volume
                ) {
                    // The event is published before the audio focus changes.
                    lifecycle.coroutineScope.launch {
                        _playerEventActions.emit(
                            OnClickOverlayMute(
                                id = id,
                                currentTime = currentTime,
                                connectionTye = getConnectionType(context).value,
                                volume = volume
                            )
                        )
                        setupAudioFocusAction(volume)
                    }
                }
            },
            addCloseButton = videoOnTopParameters?.addCloseButton ?: false
        ).entry
        return plugin
    }

    private fun setupMutePlugin(): PluginEntry.Core {
        // Works like the overlay mute: it publishes OnClickMute and then requests or abandons
        // focus to match the new volume.
        return MutePlugin.listener(
            listener = object : MutePlugin.Listener {
                @RequiresApi(Build.VERSION_CODES.M)
                override fun onClick(id: String?, currentTime: Double?, volume: Volume) {
                    lifecycle.coroutineScope.launch {
                        _playerEventActions.emit(
                            OnClickMute(
                                id = id,
                                currentTime = currentTime,
                                connectionTye = getConnectionType(context).value,
                                volume = volume
                            )
                        )
                        setupAudioFocusAction(volume)
                    }
                }
            }
        ).entry
    }

    // ***************** PUBLIC *****************

    fun configurePlayer(id: Long? = null, videoUrl: String? = null) {
        // Builds a fresh option map on every call. The call has an effect only while a player
        // exists, that is after onCreate created one and before a teardown cleared it; otherwise
        // the stop and configure calls are skipped.
        val optionMap = HashMap<String, Any>()
        // The numeric id wins over the URL; if both are null, the id becomes the text "null".
        videoId = (id ?: videoUrl).toString()

        optionMap[PlayerOption.ENABLE_BACK_BUTTON.value] = true
        // Disabling audio focus, because we want to control by ourseves
        optionMap[MeltariaOption.HANDLE_AUDIO_FOCUS.value] = false

        // Ad, ad-targeting and metric options are added only when parameters were supplied.
        if (videoOnTopParameters != null) {
            setupCommercialData(optionMap, videoOnTopParameters)
            setCommercialsCustomData(optionMap, videoOnTopParameters, videoUrl)
            setupMetricData(optionMap, videoOnTopParameters)
        }

        // The mime type is always the video-id kind, even when only a URL was given.
        val mimeType = PlayerMimeType.VIDEO_ID.value
        val options = Options(videoId, mimeType, optionMap)

        // Make sure the player is stopped
        player?.stop()

        player?.configure(options)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Uses the application context, which is not tied to the owner's lifetime.
        io.meltaria.player.Player.initialize(context.applicationContext)

        // The plugins are registered before the player is created and its events bound; teardown
        // unregisters them by name.
        Loader.register(setupMutePlugin())
        Loader.register(setupMuteOverlayPlugin())
        Loader.register(setupClosePlugin())

        // The check keeps an existing player and its event bindings from being created twice.
        if (player == null) {
            initializePlayer()
            bindPlayerEvents()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only detaches the observer; the player was already torn down in onPause, which comes
        // before destroy.
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The lifecycle scope dispatches on the main thread right away, so teardown starts before
        // onPause returns.
        lifecycle.coroutineScope.launch {
            finishPlayer()
        }
    }

    // Focus changes are not handled
    override fun onAudioFocusChange(focusChange: Int) {}
}
