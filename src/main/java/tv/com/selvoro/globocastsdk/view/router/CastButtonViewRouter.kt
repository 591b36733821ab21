/*
 * Keeps a cast button's icon in step with the cast session. As a session listener it reacts to a
 * start, a failure or an end of a session. Each time it runs the update through the base class's
 * activity helper and picks the connected or disconnected icon from whether the playback reports a
 * device.
 */
package tv.com.selvoro.globocastsdk.view.router

import android.widget.ImageButton
import app.cast.CastManager
import app.cast.DevicePlayback
import tn.CastDevice2
import mn.CastError
import resources.DrawableResources
import app.util3.ListenerList
import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

class CastButtonViewRouter(
    private val playback: DevicePlayback,
) : BaseViewRouter(), CastManager.SessionListener {

    interface CastButtonListener

    private var listeners = ListenerList<CastButtonListener>()
    private var activityRef2: WeakReference<ImageButton>? = null

    /**
     * Registration happens at construction, so each instance receives session events from creation
     * on.
     */
    init {
        CastManager.addSessionListener(this)
    }

    fun addListener(buttonListener: CastButtonListener) {
        listeners.add(buttonListener)
    }

    override fun onCastSessionFailedToStart(error: CastError) =
        runWithActivity { updateIcon(activityRef2?.get()) }

    override fun onCastSessionStarted(device: CastDevice2) =
        runWithActivity { updateIcon(activityRef2?.get()) }

    override fun onCastSessionEnded(playbackInfo: PlaybackInfo?) =
        runWithActivity { updateIcon(activityRef2?.get()) }

    /**
     * A null button is skipped; the icon depends only on getDevice, not on which callback fired.
     */
    private fun updateIcon(button: ImageButton?) {
        val iconRes = when {
            playback.getDevice() == null -> DrawableResources.castIconDisconnected
            else -> DrawableResources.castIconConnected
        }
        button?.setImageResource(iconRes)
    }
}
