/*
 * Holds one process-wide set of view routers built from CastManager's playback controller and
 * media session. configure must run before getInstance, which throws otherwise. Each configure
 * call builds a fresh set and replaces the previous instance. Only the cast button, device list
 * and language settings routers are exposed directly, and expanded controls are reached through
 * openExpandedControls.
 */
package tv.com.selvoro.globocastsdk.view.router

import android.content.Context
import app.cast.CastManager

class CastViewRouters private constructor(
    context: Context,
) {

    companion object {
        private var instance: CastViewRouters? = null

        fun configure(context: Context) {
            CastViewRouters(context).also { instance = it }
        }

        fun getInstance(): CastViewRouters {
            return instance ?: throw Exception("Globocast wast not configured! Call Globocast.castMedia() on the Application's onCreate.")
        }
    }

    private val expandedControlsRouter: ExpandedControlsViewRouter
    private val miniControllerRouter: MiniControllerViewRouter
    val castButtonRouter: CastButtonViewRouter
    private val volumeRouter: VolumeViewRouter
    private val authenticatorRouter: AuthenticatorViewRouter
    val deviceListRouter = DeviceListViewRouter()
    val languageSettingsRouter = LanguageSettingsViewRouter()

    init {
        val manager = CastManager
        expandedControlsRouter = ExpandedControlsViewRouter(manager.playbackController)
        miniControllerRouter = MiniControllerViewRouter(manager.playbackController)
        castButtonRouter = CastButtonViewRouter(manager.playbackController)
        volumeRouter = VolumeViewRouter(manager.playbackController)
        authenticatorRouter = AuthenticatorViewRouter(manager.mediaSession)

        // Volume watching starts with construction, so device volume reaches the playback as soon
        // as configure runs.
        volumeRouter.observeVolume(context)
    }

    fun openExpandedControls() {
        expandedControlsRouter.showExpandedControls()
    }
}
