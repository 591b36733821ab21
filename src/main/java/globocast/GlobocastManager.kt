package globocast

import android.content.Context
import app.cast.CastManager
import app.util3.ListenerList
import castplayback.PlaybackListener
import java.lang.ref.WeakReference
import mn.LanguageSettings
import mn.MediaInfo2
import tv.com.selvoro.chromecastdeviceservice.GoogleCastConfig
import tv.com.selvoro.globocastsdk.api.connector.GlobocastConnector
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.view.router.CastViewRouters
import tv.com.selvoro.globocastsdk.view.router.DeviceListViewRouter

/**
 * The cast entry point of a screen: sets up the cast stack once per process and hands out its
 * session connector, the playback controller of the connected device and the device picker.
 */
class GlobocastManager private constructor(context: Context, configuration: List<GoogleCastConfig>) {

    init {
        CastViewRouters.configure(context)
        CastManager.setup(configuration, WeakReference(context))
    }

    val connector = GlobocastConnector()
    val playbackController = PlaybackController()
    val castPicker: DeviceListViewRouter
        get() = CastViewRouters.getInstance().deviceListRouter

    companion object {
        private var instance: GlobocastManager? = null

        /** Only the first call sets the stack up; later calls keep it. */
        @JvmStatic
        fun initialize(configuration: List<GoogleCastConfig>, context: Context) {
            if (instance == null) instance = GlobocastManager(context.applicationContext, configuration)
        }

        /** Null until [initialize] has run. */
        @JvmStatic
        fun instance(): GlobocastManager? = instance
    }

    /** Drives the connected device's playback and passes its media updates to [PlaybackListener]s. */
    class PlaybackController : CastManager.MediaListener {
        private val listeners = ListenerList<PlaybackListener>()

        init {
            CastManager.addMediaListener(this)
        }

        fun addListener(listener: PlaybackListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: PlaybackListener) {
            listeners.remove(listener)
        }

        fun loadMedia(media: MediaInfo2) = CastManager.playbackController.castMedia(media)

        fun play() = CastManager.playbackController.play()

        fun pause() = CastManager.playbackController.pause()

        override fun onStateChanged(state: PlaybackInfo.State) {
            listeners.getAll().forEach { it.get()?.onGlobocastMediaStateUpdate(state) }
        }

        override fun onLanguageChanged(settings: LanguageSettings) {
            listeners.getAll().forEach { it.get()?.onGlobocastChangeLanguageSettings(settings) }
        }

        override fun onPlaybackInfo(info: PlaybackInfo?) {
            listeners.getAll().forEach { it.get()?.onGlobocastEndPlayingMedia(info) }
        }
    }
}
