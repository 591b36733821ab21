package app.cast

import android.content.Context
import dimensions.DimensionResolver
import app.util3.ListenerList
import java.lang.ref.WeakReference
import mn.CastError
import mn.LanguageSettings
import mn.MediaInfo2
import tn.CastDevice2
import tn.DeviceEventListener
import tn.DeviceService2.Config
import tn.DeviceService2
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.view.router.CastViewRouters
import tv.com.selvoro.globocastsdk.view.router.ServicesListener
import app.cast.api.AuthApi

/**
 * Central dispatcher between devices, services and playback. Owns the
 * connected-device lifecycle and forwards callbacks to listeners held
 * through weak references.
 */
object CastManager : DeviceEventListener, DevicePlayback.PlaybackListener, ServicesListener, DevicePlayback.LanguageListener {
    /**
     * These four components are created once, the first time CastManager is accessed, and live for
     * the whole process.
     */
    val deviceRegistry = DiscoveryManager2()
    val castState = ConnectionManager()
    val playbackController = DevicePlayback()
    val mediaSession = AuthController(AuthApi())

    private var services: List<Config> = listOf()
    private var contextRef: WeakReference<Context>? = null

    private var activeServices: List<DeviceService2> = listOf()

    private val sessionListeners = ListenerList<SessionListener>()
    private val mediaListeners = ListenerList<MediaListener>()

    /**
     * CastManager registers itself here, so connection, playback and language callbacks reach it
     * before setup() is ever called.
     */
    init {
        castState.addListener(this)
        playbackController.addPlaybackListener(this)
        playbackController.addLanguageListener(this)
    }

    /**
     * Attaches the cast manager to the service stack.
     */
    fun setup(services: List<Config>, context: WeakReference<Context>) {
        // setup() adds CastManager to the router again on every call.
        CastViewRouters.getInstance().deviceListRouter.addListener(this)
        this.services = services
        contextRef = context
        DimensionResolver.contextRef = context
    }

    /**
     * Returns the current connected device (nullable).
     */
    fun getCurrentDevice(): CastDevice2? {
        return castState.getConnectedDevice()
    }

    /**
     * Checks to see if a cast session is active.
     */
    val isSessionActive: Boolean
        get() = getCurrentDevice() != null

    /**
     * Returns the current playbackInfo.
     */
    val playbackInfo: PlaybackInfo?
        get() = playbackController.getPlaybackInfo()

    /**
     * Registers a SessionListener.
     */
    fun addSessionListener(sessionListener: SessionListener) {
        sessionListeners.add(sessionListener)
    }

    /**
     * Registers a MediaListener.
     */
    fun addMediaListener(mediaListener: MediaListener) {
        mediaListeners.add(mediaListener)
    }

    /**
     * Creates the services from the stored factories when none are active yet.
     */
    override fun refreshServices() {
        // Services are built only once. If the factory list is empty, activeServices stays empty
        // and every later call tries again.
        if (activeServices.isNotEmpty())
            return

        // Nothing is built before setup() or after the Context has been collected. The next
        // refresh call retries.
        contextRef?.get()?.let { ctx ->
            updateServices(services.mapNotNull { it.createService(ctx) })
        }
    }

    /**
     * Always reports false, whatever the connection state.
     */
    override fun isActive(): Boolean = false

    private fun connectService(device: CastDevice2, service: DeviceService2) {
        // Order matters: the session is logged in before playback attaches. Listeners hear of
        // the device only after that, so they see attached playback.
        mediaSession.onLogin(service.authService)
        playbackController.attach(device, service.playbackService)
        // Listeners are held weakly. A collected reference yields null and is skipped.
        for (reference in sessionListeners.getAll()) {
            (reference.get() as SessionListener?)?.onCastSessionStarted(device)
        }
    }

    /**
     * Connects to the given device through the first service that matches it.
     */
    override fun onDeviceConnected(device: CastDevice2, service: DeviceService2.ConnectionService) {
        // If no active service matches the device, the call does nothing and no listener is told.
        val svc = activeServices.firstOrNull { it.isCompatibleWith(device) } ?: return
        connectService(device, svc)
    }

    /**
     * The three lists come from the same services in the same order, so index i refers to one
     * service in all of them.
     */
    private fun updateServices(newServices: List<DeviceService2>) {
        activeServices = newServices
        deviceRegistry.setServices(newServices.map { it.discoveryService })
        castState.setServices(newServices.mapNotNull { it.connectionService })
    }

    private fun resetSession() {
        mediaSession.reset()
        playbackController.release()
    }

    /**
     * Handles connection errors.
     */
    override fun onConnectionError(device: CastDevice2, error: CastError) {
        // The session is reset before listeners hear of the error, so they never see
        // half-torn-down playback.
        resetSession()
        for (reference in sessionListeners.getAll()) {
            (reference.get() as SessionListener?)?.onCastSessionFailedToStart(error)
        }
    }

    /**
     * Handles service errors.
     */
    override fun onServiceError(
        device: CastDevice2?,
        service: DeviceService2.ConnectionService,
        error: CastError
    ) {
        // The info is read before resetSession(), so listeners get the state as it was before the
        // release.
        val info = playbackInfo
        resetSession()
        for (reference in sessionListeners.getAll()) {
            (reference.get() as SessionListener?)?.onCastSessionEnded(info)
        }
    }

    /**
     * Handles service disconnections.
     */
    override fun onDeviceDisconnected(
        device: CastDevice2?,
        service: DeviceService2.ConnectionService
    ) {
        // The info is taken before the reset for the same reason as in onServiceError.
        val info = playbackInfo
        resetSession()
        for (reference in sessionListeners.getAll()) {
            (reference.get() as SessionListener?)?.onCastSessionEnded(info)
        }
    }

    /**
     * Handles playback state changes.
     */
    override fun onPlaybackInfoChanged(info: PlaybackInfo, playback: DevicePlayback) {
        // Forward the playback state to the media listeners.
        for (reference in mediaListeners.getAll()) {
            (reference.get() as MediaListener?)?.onStateChanged(info.state)
        }
    }

    /**
     * A null info is passed through to media listeners unchanged.
     */
    override fun onPlaybackFinished(info: PlaybackInfo?, playback: DevicePlayback) {
        // Forward the playback info to the media listeners.
        for (reference in mediaListeners.getAll()) {
            (reference.get() as MediaListener?)?.onPlaybackInfo(info)
        }
    }

    /**
     * Goes only to media listeners, not session listeners.
     */
    override fun onLanguageChanged(languageSettings: LanguageSettings) {
        for (reference in mediaListeners.getAll()) {
            (reference.get() as MediaListener?)?.onLanguageChanged(languageSettings)
        }
    }

    /**
     * Media changes need no handling here.
     */
    override fun onMediaChanged(mediaInfo: MediaInfo2?, playback: DevicePlayback) {
    }

    interface MediaListener {
        fun onStateChanged(state: PlaybackInfo.State)
        fun onLanguageChanged(settings: LanguageSettings)
        fun onPlaybackInfo(info: PlaybackInfo?)
    }

    interface SessionListener {
        fun onCastSessionStarted(device: CastDevice2)
        fun onCastSessionFailedToStart(error: CastError)
        fun onCastSessionEnded(info: PlaybackInfo?)
    }
}
