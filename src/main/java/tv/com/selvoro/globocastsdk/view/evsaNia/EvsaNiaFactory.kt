/*
 * Builds a controller for a view: an EvsaNiaBridge over CastManager's shared cast state and
 * playback controller, wrapped in an EvsaNiaController that holds the view only weakly.
 */
package tv.com.selvoro.globocastsdk.view.evsaNia

import app.cast.CastManager
import app.cast.DevicePlayback
import java.lang.ref.WeakReference

internal object EvsaNiaFactory {

    fun createController(view: EvsaNiaContract): EvsaNiaController {
        val castManager = CastManager
        val bridge = EvsaNiaBridge(
            castManager.castState,
            WeakReference<DevicePlayback>(castManager.playbackController)
        )

        return EvsaNiaController(
            bridge,
            WeakReference<EvsaNiaContract>(view)
        )
    }
}
