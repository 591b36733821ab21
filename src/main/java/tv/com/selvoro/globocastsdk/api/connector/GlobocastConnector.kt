/*
 * Forwards CastManager session start, failure and end events to every registered GlobocastListener
 * and hands each notification to TaskLauncher's UI runner. The connector subscribes to CastManager
 * in init, so it forwards events from the moment it is built. Listener entries are read as
 * references, and cleared ones are skipped.
 */
package tv.com.selvoro.globocastsdk.api.connector

import tn.CastDevice2
import mn.CastError
import app.cast.CastManager
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher
import app.util3.ListenerList

class GlobocastConnector {

    private val listeners: ListenerList<GlobocastListener> =
        ListenerList()
    /**
     * Reads the CastManager object on each access, with no copy kept.
     */
    private val castManager: CastManager get() = CastManager

    fun addListener(listener: GlobocastListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: GlobocastListener) {
        listeners.remove(listener)
    }

    fun stopCasting() {
        castManager.castState.reprobe()
    }

    fun isCasting(): Boolean = castManager.isSessionActive

    private val connectionListener = object : CastManager.SessionListener {
        override fun onCastSessionStarted(device: CastDevice2) {
            dispatchToUi {
                // A reference whose get() returns null is skipped without error.
                listeners.getAll().forEach { reference ->
                    reference.get()?.onGlobocastConnect(device)
                }
            }
        }

        override fun onCastSessionFailedToStart(error: CastError) {
            dispatchToUi {
                listeners.getAll().forEach { reference ->
                    reference.get()?.onGlobocastConnectionFailed(error)
                }
            }
        }

        override fun onCastSessionEnded(lastInfo: PlaybackInfo?) {
            dispatchToUi {
                listeners.getAll().forEach { reference ->
                    reference.get()?.onGlobocastDisconnect(lastInfo)
                }
            }
        }

        private fun dispatchToUi(action: () -> Unit) = TaskLauncher.instance.runOnUI(action)
    }

    /**
     * This must stay below connectionListener, because Kotlin runs initializers in source order,
     * and moving it up would register a null listener.
     */
    init {
        castManager.addSessionListener(connectionListener)
    }

}
