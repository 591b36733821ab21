/*
 * Hosts a video screen built with Compose, wires it to a local player and to a Globocast cast
 * session, and keeps fullscreen and orientation in step with the device. newInstance initializes
 * Koin and the player SDK and stores the configuration in the arguments. onCreate reads the
 * configuration back and builds the Player, and onCreateView registers cast listeners, loads the
 * playlist, registers the player plugins and renders VideoContentScreen from the view model's
 * result flow. playVideo rebuilds the player option map on each call, or sends the media to the
 * receiver while a cast session is active. Cast callbacks, rotation and picture-in-picture changes
 * switch between these paths, and onDestroyView and onDestroy release listeners, plugins and the
 * player.
 */
package com.selvoro.videocontent

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics2.VideoAnalytics
import app.videocontent.VideoContentAggregator
import tn.CastDevice2
import mn.CastError
import mn.LanguageSettings
import castplayback.PlaybackListener
import com.selvoro.architecture.UiState
import com.selvoro.video.player.Player
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerMimeType
import com.selvoro.videocontent.core.util.CastPlugin
import com.selvoro.videocontent.core.util.ContentListeners
import com.selvoro.videocontent.core.util.NativeCorePlugin
import com.selvoro.videocontent.core.util.PipPlugin
import com.selvoro.videocontent.core.util.PlayerBackPlugin
import com.selvoro.videocontent.core.util.PlayerSharePlugin
import com.selvoro.videocontent.core.util.ViewPort
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.screen.VideoContentScreen
import com.selvoro.videocontent.theme.NativeTheme
import com.dortavik.commercial.Commercial
import globocast.GlobocastManager
import com.dortavik.commercial.extension.sha256Hex
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options
import io.meltaria.player.plugin.Loader
import java.security.InvalidParameterException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.Koin
import tv.com.selvoro.chromecastdeviceservice.GoogleCastConfig
import tv.com.selvoro.globocastsdk.api.connector.GlobocastListener
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import videocontent.koin.VideoContentKoin
import videocontentkoin.VideoContentKoinComponent

/**
 * Besides being the fragment, it receives Globocast connection and playback callbacks;
 * configureGloboCast registers them and onDestroyView removes them.
 */
class VideoContentFragment : Fragment(), VideoContentKoinComponent, GlobocastListener, PlaybackListener {

    @Keep
    companion object {
        /**
         * Key under which newInstance stores the configuration in the arguments bundle and under
         * which onCreate reads it back.
         */
        private const val VIDEO_CONFIGURATION = "VIDEO_CONFIGURATION"

        /**
         * Build the fragment through this factory rather than the constructor, because onCreate
         * throws without the arguments set here. The listener and onVideoLoad live only in fields,
         * so a fragment the system recreates from its arguments has neither;
         * setOnVideoLoadListener can set the callback again.
         */
        @Keep
        @JvmStatic
        fun newInstance(
            context: Context,
            listener: VideoContentEvents,
            configuration: VideoContentConfiguration,
            onVideoLoad: (videoContentDomain: VideoContentDomain) -> Unit = {},
        ): VideoContentFragment {
            // Koin must be set up with the tenant and base URL before the lazy viewModel is first
            // read, which happens in onCreateView.
            VideoContentKoin.initialize(
                context,
                configuration.tenant,
                configuration.baseUrl,
            )
            // Changes the default locale of the whole process, so every later formatting call in
            // the app is affected, not only this screen.
            Locale.setDefault(Locale("pt", "BR"))

            return VideoContentFragment().apply {
                io.meltaria.player.Player.initialize(context)
                playerEventsListener = listener
                this.onVideoLoad = onVideoLoad
                // Only the configuration goes into the bundle, so it must be Parcelable or
                // Serializable; bundleOf throws IllegalArgumentException for other types.
                arguments = bundleOf(
                    VIDEO_CONFIGURATION to configuration,
                )
            }
        }
    }

    /**
     * Assigned in onCreate. Reading it earlier, for example right after newInstance, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configuration: VideoContentConfiguration

    private var decorView: View? = null
    /**
     * Called through notifyVideoLoaded each time the screen reports a selected video. Stays null,
     * and does nothing, until newInstance or setOnVideoLoadListener sets it.
     */
    private var onVideoLoad: ((VideoContentDomain) -> Unit)? = null

    /**
     * playVideo replaces this map on every call before the set* helpers write into it. Any of
     * those helpers running before the first playVideo would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var optionMap: HashMap<String, Any>
    /**
     * Only created when enableChangeOrientation is true. It is disabled in onDestroyView and again
     * in onDestroy, so the sensor stops even if one of the two does not run.
     */
    private var orientationListener: OrientationEventListener? = null
    internal var player: Player? = null
    internal var playerEventsListener: VideoContentEvents? = null
    internal var playerView: View? = null
    /**
     * Snapshot state behind isFullScreen, so composition that reads isFullScreen (skipLoading)
     * recomposes when setFullScreen flips it.
     */
    private val isFullScreenState = mutableStateOf(false)

    /**
     * A single map instance shared by every playVideo call. setCommercialsCustomData overwrites
     * its keys and places this same instance into each new optionMap.
     */
    private val commercialCustomData = HashMap<String, String?>()

    /**
     * Uses no synchronization, so the first read has to happen on one thread; here that is the
     * main thread, from the lifecycle callbacks. getViewModel resolves through getKoin.
     */
    internal val viewModel: VideoContentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    /**
     * Evaluated on first access. configureGloboCast calls GlobocastManager.initialize before it
     * first reads this, so the instance it returns is the initialized one.
     */
    private val globoCast by lazy {
        GlobocastManager.instance()
    }

    var errorCode: String = ""

    /**
     * Only delivered when the activity handles the configuration change itself instead of being
     * recreated. It forwards the new orientation into the fullscreen logic.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateScreenConfiguration(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the fragment cannot run, so a missing bundle throws
        // InvalidParameterException instead of leaving configuration uninitialized.
        arguments?.let { args ->
            val videoConfiguration = args.get(VIDEO_CONFIGURATION) as VideoContentConfiguration
            videoConfiguration?.let { configuration ->
                this.configuration = configuration
                // The player has to exist before onCreateView, because plugin registration and the
                // Compose screen use it through this fragment.
                player = newPlayerInstance()
            } ?: throw InvalidParameterException()
        } ?: throw InvalidParameterException()
    }

    /**
     * The order matters. Casting is set up first, so the lazy globoCast read during composition is
     * already initialized. Then the playlist loads, plugins are registered, the player view is
     * inflated and the Compose content is set last.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        val chromeCastId = configuration.chromeCastId.orEmpty()
        // Runs on every view creation, so the listeners that onDestroyView removes are added again
        // when the view comes back.
        configureGloboCast(chromeCastId)

        return ComposeView(inflater.context).apply {
            setupPhysicalScreenOrientationListener()
            viewModel.videoContentConfiguration = configuration

            // A custom playlist is used only when auto-next on the lightbox is on, the playlist is
            // disabled and the custom list is non-empty. With the two flags set but an empty or
            // null list, it falls back to loadPlaylist, just as it does when either flag is off.
            if (configuration.enableAutoNextOnLightBox && configuration.disablePlaylist) {
                val customPlaylist =
                    configuration.autoNextCustomPlaylist?.videoContentDomainPlaylist
                if (!customPlaylist.isNullOrEmpty()) {
                    viewModel.refreshPlaylist(
                        configuration.autoNextCustomPlaylist?.videoContentDomainPlaylist,
                    )
                } else {
                    viewModel.loadPlaylist()
                }
            } else {
                viewModel.loadPlaylist()
            }

            // onPictureInPictureModeChanged writes the PiP flag into this same state, so a view
            // created while in PiP skips plugin registration.
            if (!viewModel.getErrorShown().value) {
                setPlayerPlugins(
                    chromeCastId = configuration.chromeCastId.orEmpty(),
                    shareButtonEnabler = configuration.showShareButton,
                )
            }
            // Kept in a field so code holding the fragment can reach it; onDestroy clears it.
            playerView = createPlayerView()

            setContent {
                // collectAsState recomposes this block on each new UiState from the view model.
                val resultState = viewModel.getResultFlow().collectAsState()
                // Success hands the aggregator to the screen, and Error reports the throwable's
                // message to the host with a null code. Any other state gives no playlist model.
                // Success and Error both set the player-visible state to false.
                val videoItem = when (val uiState = resultState.value) {
                    is UiState.Success -> {
                        viewModel.getPlayerVisible().value = false
                        uiState.data as VideoContentAggregator?
                    }

                    is UiState.Error -> {
                        viewModel.getPlayerVisible().value = false
                        playerEventsListener?.onGenericError(
                            errorCode = null,
                            message = uiState.throwable?.message,
                        )
                        null
                    }

                    else -> {
                        println("Not used")
                        null
                    }
                }
                // A null enableDarkMode falls back to the system setting. Example: null with the
                // system in dark mode gives true, while an explicit false stays false.
                val isDark = configuration.enableDarkMode ?: isSystemInDarkTheme()

                // On each recomposition the overlay is matched to whether the connector reports an
                // active cast session.
                globoCast?.connector?.let { connector ->
                    viewModel.updateOverlayVisible(connector.isCasting())
                }

                NativeTheme(darkTheme = isDark) {
                    // The translucent background is only kept when the playlist is disabled.
                    // Otherwise the flag is cleared on the shared configuration object, so
                    // skipPadding and every later read see false.
                    if (!configuration.disablePlaylist && configuration.enableTranslucentBackground) {
                        configuration.enableTranslucentBackground = false
                    }
                    // onVideoSelected is remembered with the fragment as key, so recompositions
                    // pass the same lambda instance.
                    VideoContentScreen(
                        fragment = this@VideoContentFragment,
                        viewModel = viewModel,
                        playlistModel = videoItem,
                        onVideoSelected = remember(this@VideoContentFragment) {
                            { notifyVideoLoaded(this@VideoContentFragment, it) }
                        },
                        isDarkMode = isDark,
                        skipLoading = isFullScreen,
                        skipPadding = configuration.enableTranslucentBackground,
                    )
                }
            }
        }
    }

    /**
     * Does nothing when no onVideoLoad callback is set.
     */
    private fun notifyVideoLoaded(fragment: VideoContentFragment, videoContentDomain: VideoContentDomain) {
        fragment.onVideoLoad?.invoke(videoContentDomain)
    }

    /**
     * Initializes the cast manager with one Google Cast config for the given app id. It then
     * registers this fragment on both the connector and the playback controller, and onDestroyView
     * removes both.
     */
    private fun configureGloboCast(chromeCastId: String) {
        val config = listOf(GoogleCastConfig(appId = chromeCastId))
        GlobocastManager.initialize(
            configuration = config,
            context = requireContext(),
        )
        this.globoCast?.connector?.addListener(this)
        this.globoCast?.playbackController?.addListener(this)
    }

    /**
     * Sends the view model's current playback config to the receiver. It does nothing when there
     * is no config, or when the manager or its controller is null.
     */
    private fun castVideo() {
        viewModel.getPlaybackConfig()?.let { playbackConfig ->
            this.globoCast?.playbackController?.loadMedia(playbackConfig)
        }
    }

    /**
     * Pauses local playback before the receiver loads the same content, so the video does not play
     * in two places at once.
     */
    override fun onGlobocastConnect(device: CastDevice2) {
        this.player?.pause()
        viewModel.updateOverlayVisible(true)
        castVideo()
    }

    /**
     * Playback of the current video id resumes locally through playVideo. If the connector still
     * reports casting at that point, playVideo routes to castVideo instead.
     */
    override fun onGlobocastDisconnect(lastPlaybackInfo: PlaybackInfo?) {
        this.globoCast?.connector?.stopCasting()
        viewModel.updateOverlayVisible(false)
        playVideo(viewModel.getCurrentVideo()?.id)
    }

    /**
     * The playlist must advance before castVideo runs, because castVideo reads whatever the view
     * model now holds as current.
     */
    override fun onGlobocastEndPlayingMedia(lastPlaybackInfo: PlaybackInfo?) {
        viewModel.playNextVideo()
        castVideo()
    }

    override fun onGlobocastConnectionFailed(error: CastError) {
        // A connection error is flagged only when the failure is not a disconnect. The cast error
        // is shown either way.
        viewModel.isConnectionError.value = !error.isDisconnected()
        viewModel.showCastError.value = true
    }

    override fun onGlobocastChangeLanguageSettings(languageSettings: LanguageSettings) {
    }

    override fun onGlobocastMediaStateUpdate(state: PlaybackInfo.State) {
        Log.i("CASTING", "onGlobocastMediaStateUpdate: $state")
    }

    /**
     * Reads the system auto-rotate setting, with 0 as the default when it is missing. It returns
     * false when the setting is off or absent, or when the lookup throws, for example because
     * requireActivity fails on a detached fragment.
     */
    private fun autoRotationIsEnabled(): Boolean =
        try {
            Settings.System.getInt(
                requireActivity().contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                0,
            ) == 1
        } catch (e: Exception) {
            false
        }

    /**
     * Needs optionMap freshly assigned, as playVideo does. It writes the token, ad settings,
     * metrics and ad custom data, then the feature flags. videoAsBackground turns on chromeless
     * mode, loop and audio focus handling, and forces PiP and ads off. Example: videoAsBackground
     * true with skipAd false still sets DISABLE_ADS true.
     */
    private fun configureVideoOptions() {
        setUserData()
        setCommercialData()
        setMetricsCustomData()
        setCommercialsCustomData()
        val enableAd = configuration.skipAd
        val isFullScreen = configuration.videoAsBackground
        val disablePIP = configuration.disablePip
        val disableHeader = configuration.disableTitleAndSubtitle
        setFeatures(
            disablFeatures = isFullScreen,
            isSkipEnabled = enableAd,
            isPipEnabled = disablePIP,
            isTitleAndSubtitleDisabled = disableHeader,
        )
        this.player?.skipFrameAd = enableAd
        // Either flag puts the screen into fullscreen on every playVideo call.
        if (configuration.openAsFullscreen || configuration.videoAsBackground) setFullScreen()
    }

    /**
     * Inflates against the activity content root so layout params resolve, without attaching the
     * view. When no activity is attached the root is null and the view is inflated without parent
     * params.
     */
    private fun createPlayerView(): View {
        val inflater = LayoutInflater.from(context)
        val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
        return inflater.inflate(
            R.layout.native_compose_player_container,
            rootView,
            false,
        )
    }

    /**
     * Writes the orientation straight into the fragment's Resources configuration, so checks such
     * as the one in onResume see landscape before the system delivers the change. Sensor landscape
     * still allows both landscape directions.
     */
    private fun landScapeOrientation() {
        activity?.apply {
            this@VideoContentFragment.resources.configuration.orientation = Configuration.ORIENTATION_LANDSCAPE
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    private fun newPlayerInstance(): Player {
        // The core plugin is registered before the Player is constructed. unregisterPlayerPlugins
        // removes it by its literal name.
        Loader.register(NativeCorePlugin.entry)
        return Player()
    }

    /**
     * Force the activity orientation to portrait
     */
    private fun portraitOrientation() {
        activity?.apply {
            // Same direct write as in landScapeOrientation, so resources report portrait at once.
            this@VideoContentFragment.resources.configuration.orientation = Configuration.ORIENTATION_PORTRAIT
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    /**
     * Only non-null commercial fields are written, and optionMap is fresh on each playVideo, so a
     * null adUnit leaves AD_UNIT absent rather than stale. The id is hashed with sha256Hex before
     * it is sent as the publisher-provided id.
     */
    private fun setCommercialData() {
        viewModel.videoContentConfiguration.commercial?.let { commercial ->
            commercial.adUnit?.let { optionMap[PlayerOption.AD_UNIT.value] = it }
            commercial.adCmsId?.let { optionMap[PlayerOption.AD_CMS.value] = it }
            commercial.adAccountId?.let { optionMap[PlayerOption.AD_ACCOUNT.value] = it }
            commercial.globoId?.let { optionMap[PlayerOption.AD_PUBLISHER_PROVIDED_ID.value] = it.sha256Hex() }
        }
    }

    private fun setCommercialsCustomData() {
        val videoIdOrUrl = viewModel.videoContentConfiguration.videoIdOrUrl
        val userId = viewModel.videoContentConfiguration.glbIdToken
        commercialCustomData["welredor"] = Commercial.getJoinedIds()
        commercialCustomData["tvg_url"] = videoIdOrUrl?.removePrefix("https://")?.removePrefix("http://")
        commercialCustomData["tipo_pagina"] = "video"
        commercialCustomData["glb_id"] = userId
        // Chooses one of two fixed strings, depending only on whether a token is present.
        commercialCustomData["glb_tipo"] = if (userId != null) "logado" else "anonimo"
        optionMap[PlayerOption.AD_CUSTOM_DATA.value] = commercialCustomData
    }

    /**
     * Each flag combines disablFeatures with its own input. Example: disablFeatures false,
     * isSkipEnabled true and isPipEnabled false give CHROMELESS false, PiP disabled false, ads
     * disabled true, LOOP false and audio focus false. METADATA is written only when the title is
     * disabled, with a single space for both the title and the secondary text.
     */
    private fun setFeatures(
        disablFeatures: Boolean,
        isSkipEnabled: Boolean = false,
        isPipEnabled: Boolean = false,
        isTitleAndSubtitleDisabled: Boolean = false,
    ) {
        val metadataMap = hashMapOf<String, Any>()
        if (isTitleAndSubtitleDisabled) {
            metadataMap[PlayerOption.MetadataOption.TITLE.value] = " "
            metadataMap[PlayerOption.MetadataOption.SECONDARY_TEXT.value] = " "
            optionMap[PlayerOption.METADATA.value] = metadataMap
        }
        optionMap[MeltariaOption.CHROMELESS.value] = disablFeatures
        optionMap[PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value] = disablFeatures || isPipEnabled
        optionMap[PlayerOption.DISABLE_ADS.value] = disablFeatures || isSkipEnabled
        optionMap[MeltariaOption.LOOP.value] = disablFeatures
        optionMap[MeltariaOption.HANDLE_AUDIO_FOCUS.value] = disablFeatures
    }

    /**
     * Nothing is written when metrics is null. Otherwise the endpoint key map is always stored,
     * even when empty, and LinkedHashMap keeps the keys in the order added.
     */
    private fun setMetricsCustomData() {
        viewModel.videoContentConfiguration.metrics?.let { metrics ->
            val extraPropertiesMap: MutableMap<String, String> = LinkedHashMap()
            metrics.appInstanceId?.let { extraPropertiesMap["app_instance_id"] = it }
            metrics.apiSecret?.let { extraPropertiesMap["api_secret"] = it }
            metrics.firebaseAppId?.let { extraPropertiesMap["firebase_app_id"] = it }
            metrics.userId?.let { extraPropertiesMap["user_id"] = it }
            optionMap[PlayerOption.GA4_ENDPOINT_KEYS.value] = extraPropertiesMap
            metrics.ga4EventParams?.let { optionMap[PlayerOption.GA4_EVENT_PARAMS.value] = it }
            metrics.ga4UserProperties?.let { optionMap[PlayerOption.GA4_USER_PROPERTIES.value] = it }
        }
    }

    private fun setPlayerPlugins(chromeCastId: String? = null, shareButtonEnabler: Boolean? = true) {
        // Computed once, when the plugins are registered: the current id if it is not blank,
        // otherwise the current URL. The listeners capture this value, so the id stays fixed after
        // the video changes, while the title is read at each trigger.
        val assetId = viewModel.getCurrentVideoId().takeIf { !it.isBlank() }
            ?: viewModel.getCurrentVideo()?.url
        Loader.register(
            PlayerBackPlugin.withListener(
                listener = object : PlayerBackPlugin.Listener {
                    override fun onTriggered() {
                        // In fullscreen the back plugin only leaves fullscreen. Otherwise it
                        // notifies the host and tracks the back event.
                        if (isFullScreen) {
                            exitLayoutToFullscreen()
                        } else {
                            playerEventsListener?.onBackButtonPressed()
                            val title = viewModel.getCurrentVideo()?.title
                            VideoAnalytics.trackBack(assetId, title)
                        }
                    }
                },
            ).entry,
        )
        // Picture-in-picture needs API 26, so the PiP plugin is only registered from Oreo on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Loader.register(
                PipPlugin.withListener(
                    listener = object : PipPlugin.Listener {
                        override fun onTriggered() = enterPictureInPictureMode()
                    },
                ).entry,
            )
        }
        // The cast button is only offered when a cast app id is configured.
        if (chromeCastId.isNullOrEmpty().not()) {
            Loader.register(
                CastPlugin.withListener(
                    listener = object : CastPlugin.Listener {
                        override fun onTriggered() {
                            turnOnCast()
                        }
                    },
                ).entry,
            )
        }
        // The share plugin is registered only for an explicit true; false and null both skip it.
        if (shareButtonEnabler == true) {
            Loader.register(
                PlayerSharePlugin.withListener(
                    listener = object : PlayerSharePlugin.Listener {
                        override fun onTriggered() {
                            VideoAnalytics.trackShareClick(assetId, viewModel.getCurrentVideo()?.title)
                            playerEventsListener?.onShareButtonPressed(viewModel.getCurrentVideo()?.url.orEmpty())
                        }
                    },
                ).entry,
            )
        }
    }

    /**
     * The token is added only when present. updateVideoToLoggedUser sets it and then replays the
     * video, so the new token reaches the player here.
     */
    private fun setUserData() {
        viewModel.videoContentConfiguration.let {
            it.glbIdToken?.let { token ->
                optionMap[PlayerOption.TOKEN.value] = token
            }
        }
    }

    private fun setupObserver() {
        // Bound to the view lifecycle, so collection stops when the view is destroyed.
        // collectLatest forwards each action to the host listener.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getActionState().collectLatest { onAutoNextEvents ->
                playerEventsListener?.onAutoNextEvents(onAutoNextEvents)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.CUPCAKE)
    private fun setupPhysicalScreenOrientationListener() {
        with(configuration) {
            // With orientation changes disabled, the listener stays null and nothing watches the
            // sensor.
            if (enableChangeOrientation.not()) return@with
            orientationListener = object : OrientationEventListener(context, 3) {
                override fun onOrientationChanged(
                    orientation: Int,
                ) {
                    // When the device is held in landscape and auto-rotate is on, the requested
                    // orientation is reset to UNSPECIFIED. This releases a portrait lock set by
                    // portraitOrientation or exitFullScreenForPip and lets the system rotate.
                    if (userPhysicallyTurnedCellPhoneInLandscapeMode(
                            rotationInDegrees = orientation,
                        )
                    ) {
                        if (autoRotationIsEnabled()) {
                            activity?.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        }
                    }
                }
            }
            // The listener is only enabled when the sensor can report orientation; otherwise it
            // stays created but idle.
            if (orientationListener?.canDetectOrientation() == true) {
                orientationListener?.enable()
            }
        }
    }

    /**
     * Unregisters all five plugins by name, including ones that setPlayerPlugins did not register,
     * such as the cast plugin when no cast id was given.
     */
    private fun unregisterPlayerPlugins() {
        Loader.unregisterPlugin(CastPlugin.name)
        Loader.unregisterPlugin("NativeCorePlugin")
        Loader.unregisterPlugin(PlayerBackPlugin.name)
        Loader.unregisterPlugin(PlayerSharePlugin.name)
        Loader.unregisterPlugin(PipPlugin.name)
    }

    private fun updateScreenConfiguration(orientation: Int) {
        // Landscape enters fullscreen unless already in it, and portrait leaves fullscreen if in
        // it. Any other orientation value only prints.
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                landScapeOrientation()
                if (!isFullScreen) {
                    enterLayoutFullScreen()
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                portraitOrientation()
                if (isFullScreen) {
                    exitLayoutToFullscreen()
                }
            }

            else -> println("Not implemented")
        }
    }

    private fun userPhysicallyTurnedCellPhoneInLandscapeMode(
        rotationInDegrees: Int,
    ): Boolean {
        // Example: 90 and 270 give true, while 45, 300 and
        // OrientationEventListener.ORIENTATION_UNKNOWN (-1) give false.
        return rotationInDegrees in 71..290
    }

    // region Koin override
    override fun getKoin(): Koin = super<VideoContentKoinComponent>.getKoin()
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here because viewLifecycleOwner is only available once the view exists.
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        // Resuming while the device is already landscape puts the layout into fullscreen, matching
        // what onConfigurationChanged would do.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullScreen) {
            this.enterLayoutFullScreen()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        // On leaving PiP while the fullscreen flag is set, the orientation is locked to portrait.
        if (!isInPictureInPictureMode && isFullScreen) {
            exitFullScreenForPip()
        }

        playerEventsListener?.onPictureInPictureButtonPressed(isInPictureInPictureMode)
        // Mirrors the PiP flag into the error-shown state, which onCreateView also uses to decide
        // whether to register plugins.
        viewModel.getErrorShown().value = isInPictureInPictureMode
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped before it stops listening and drops its view, and then the plugins
        // are unregistered. After that the fields and the shared ContentListeners are cleared, and
        // Commercial.prefetchAds is called last.
        orientationListener?.disable()
        player?.stop()
        player?.stopListening()
        player?.onDestroyView()
        unregisterPlayerPlugins()
        playerEventsListener = null
        player = null
        playerView = null
        ContentListeners.INSTANCE.clearListeners()
        Commercial.prefetchAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        decorView = null
        // The cast listeners added with the view in configureGloboCast go with it
        this.globoCast?.connector?.removeListener(this)
        this.globoCast?.playbackController?.removeListener(this)
        // Stop the sensor before dropping the listener, onDestroy runs after this
        orientationListener?.disable()
        orientationListener = null
    }

    internal fun playVideo(videoIdOrUrl: String?) {
        // During a cast session the argument is ignored, because castVideo loads the view model's
        // current playback config on the receiver.
        if (this.globoCast?.connector?.isCasting() == true) {
            castVideo()
            return
        }

        // A fresh map for each call, so options from the previous video cannot leak into this one.
        optionMap = hashMapOf()
        configureVideoOptions()
        // Set after configureVideoOptions, so low quality is always requested and no helper can
        // override it.
        optionMap[PlayerOption.VIDEO_QUALITY.value] = PlayerOption.QualityOption.LOW
        val newOptions = Options(videoIdOrUrl, PlayerMimeType.VIDEO_ID.value, optionMap)
        // The player is stopped before it is configured with the new options.
        player?.stop()
        player?.configure(newOptions)
    }

    /**
     * Does nothing without an activity. With videoAsBackground the system bars stay as they are;
     * otherwise the window goes edge to edge and the bars are hidden, coming back only briefly on
     * swipe. Both paths tell the player and flip the Compose flag.
     */
    private fun setFullScreen() {
        activity?.let { activity ->
            if (!configuration.videoAsBackground) {
                WindowCompat.setDecorFitsSystemWindows(activity.window, false)
                (WindowInsetsControllerCompat(activity.window, activity.window.decorView)).apply {
                    hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
            this.player?.setFullscreen(true)
            setFullScreen(true)
        }
    }

    /**
     * Only flips the Compose flag. It does not touch the system bars or the player.
     */
    fun setFullScreen(fullscreen: Boolean) {
        isFullScreenState.value = fullscreen
    }

    internal fun startPlayer(fragment: Fragment) {
        // commitAllowingStateLoss lets the player fragment be swapped in after onSaveInstanceState
        // without an IllegalStateException, at the cost of losing the transaction if the state is
        // later restored.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.player_container,
                fragment,
            )
            .commitAllowingStateLoss()
    }

    /**
     * Restarts by stopping and playing again. It returns the current video id, or null when there
     * is none.
     */
    internal fun replayVideo(): String? {
        this.player?.stop()
        this.player?.play()
        return viewModel.getCurrentVideo()?.id
    }

    fun turnOnCast() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        this.globoCast?.castPicker?.showDeviceList(requireActivity())
    }

    /**
     * Below API 26 it does nothing. Otherwise it locks portrait if in fullscreen, marks the
     * viewport as PIP, and only then asks the player to enter PiP and play.
     */
    fun enterPictureInPictureMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isFullScreen) {
                exitFullScreenForPip()
            }
            viewModel.setViewPort(ViewPort.PIP)
            this.player?.enterPictureInPictureMode()
            this.player?.play()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    internal fun exitFullScreenForPip() {
        // Only locks the orientation to sensor portrait. The system bars and the fullscreen flag
        // stay as they were.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    internal fun enterLayoutFullScreen() {
        // Both branches go fullscreen; NativeCorePlugin.isPortrait() only picks which orientation
        // lock is requested first.
        if (NativeCorePlugin.isPortrait()) {
            portraitOrientation()
            setFullScreen()
        } else {
            landScapeOrientation()
            setFullScreen()
        }
    }

    internal fun exitLayoutToFullscreen() {
        // requireActivity runs first, so a detached fragment throws here before the null-safe
        // block below. The rest unlocks orientation, restores decor fitting and the bars, tells
        // the player and clears the flag.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        activity?.apply {
            WindowCompat.setDecorFitsSystemWindows(this.window, true)
            WindowInsetsControllerCompat(this.window, this.window.decorView).show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            this@VideoContentFragment.player?.setFullscreen(false)
            this@VideoContentFragment.setFullScreen(false)
        }
    }

    /**
     * Stores the token on the shared configuration and replays the current video, so playVideo
     * builds options that include it. A null or empty current id reports a generic error with a
     * fixed message instead.
     */
    fun updateVideoToLoggedUser(token: String) {
        viewModel.videoContentConfiguration.glbIdToken = token
        val currentVideo = viewModel.getCurrentVideo()?.id

        if (!currentVideo.isNullOrEmpty()) {
            playVideo(currentVideo)
        } else {
            playerEventsListener?.onGenericError(
                errorCode = null,
                message = "Vídeo ID inválido",
            )
        }
    }

    /**
     * These control playback on the receiver and do nothing when no playback controller exists.
     */
    internal fun playCastVideo() = this.globoCast?.playbackController?.play()
    internal fun pauseCastVideo() = this.globoCast?.playbackController?.pause()

    /**
     * These control only the local player; while casting it was already paused in
     * onGlobocastConnect.
     */
    fun playVideo() = this.player?.play()
    fun pauseVideo() = this.player?.pause()
    fun stopVideo() = this.player?.stop()

    fun setOnVideoLoadListener(onVideoLoad: (videoContentDomain: VideoContentDomain) -> Unit) {
        this.onVideoLoad = onVideoLoad
    }
    /**
     * Reading this inside composition subscribes to the snapshot state, so that content recomposes
     * when fullscreen changes.
     */
    val isFullScreen: Boolean
        get() = isFullScreenState.value

    /**
     * True only while the local player reports PLAYING; a null player gives false.
     */
    val isPlaying: Boolean
        get() = this.player?.state == io.meltaria.player.Player.State.PLAYING
}
