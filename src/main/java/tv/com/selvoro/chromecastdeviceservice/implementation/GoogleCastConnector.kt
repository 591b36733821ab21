/*
 * Tracks the Cast session lifecycle and turns it into DeviceEventListener callbacks. canConnect
 * and checkDevice record which device is being connected or disconnected and ask the device
 * service to select or unselect it. The nested SessionListener is registered with the
 * SessionManager once the CastContext arrives, and it reads those two fields to decide which
 * device an event concerns. Ended, start-failed and resume-failed sessions restart discovery, and
 * ended and start-failed sessions also clear the fields. Started and resumed sessions report a
 * connected device and pass the session to playback.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import app.util3.BaseController
import mn.CastError
import logging.Logger
import com.google.android.gms.cast.CastStatusCodes
import tn.CastDevice2
import tn.DeviceEventListener
import tn.DeviceService2
import tv.com.selvoro.chromecastdeviceservice.GoogleCastDevice
import tv.com.selvoro.chromecastdeviceservice.GoogleDeviceService

internal class GoogleCastConnector(val deviceService : GoogleDeviceService, private val context : Context) :
    BaseController<DeviceEventListener>(), DeviceService2.ConnectionService {
    companion object {
        private val TAG: String = GoogleCastConnector::class.java.simpleName
    }

    private fun log(message: String) {
        Logger.getInstance().log(TAG, message)
    }

    private val sessionListener: SessionListener

    /**
     * This stays null until the CastContext is fetched; until then checkDevice unselects the
     * device but cannot end any session.
     */
    private var sessionManager : SessionManager? = null

    /**
     * After canConnect or checkDevice, at most one of these is set, because each call clears the
     * other; session callbacks clear them again.
     */
    private var connectingDevice: CastDevice2? = null
    private var disconnectingDevice: CastDevice2? = null

    /**
     * Returns false for devices other than GoogleCastDevice without touching any state. Otherwise
     * the connection proceeds asynchronously, and its outcome arrives through SessionListener.
     */
    override fun canConnect(device: CastDevice2): Boolean {
        log("tryConnect($device)")
        if (!deviceService.isCompatibleWith(device)) {
            return false
        }

        disconnectingDevice = null
        connectingDevice = device

        deviceService.connectDevice(device as GoogleCastDevice)

        return true
    }
    override fun checkDevice(device: CastDevice2): Boolean {
        log("tryDisconnect($device)")
        if (!deviceService.isCompatibleWith(device)) {
            return false
        }

        connectingDevice = null
        disconnectingDevice = device

        deviceService.disconnectDevice(device as GoogleCastDevice)

        // Passing false asks the Cast SDK to end the session without stopping the receiver app.
        sessionManager?.endCurrentSession(false)

        return true
    }

    override fun setListener(listener: DeviceEventListener?) {
        updateListener(listener)
    }

    class SessionListener(private val connector: GoogleCastConnector) : SessionManagerListener<CastSession> {
        private fun handleSessionEnded(session: CastSession, errorCode : Int) {
            val errorStatus = CastStatusCodes.getStatusCodeString(errorCode)
            connector.log("onSessionEnded($session, $errorStatus, ${session.castDevice?.friendlyName})")
            // The disconnecting device takes priority; if neither field is set, the listener
            // receives null.
            val device = connector.disconnectingDevice ?: connector.connectingDevice

            // Zero is the success status code, so only a clean end is reported as a disconnection.
            // Any other code becomes a service error carrying that code's status string.
            if (errorCode != 0) {
                connector.getListener()?.onServiceError(device, connector, CastError(Error(errorStatus)))
            } else {
                connector.getListener()?.onDeviceDisconnected(device, connector)
            }

            connector.connectingDevice = null
            connector.disconnectingDevice = null

            resetDiscovery()
        }
        override fun onSessionEnded(session: CastSession, errorCode: Int) { handleSessionEnded(session, errorCode) }

        private fun handleSessionEnding(session: CastSession) {
            connector.log("onSessionEnding($session, ${session.castDevice?.friendlyName})")
        }
        override fun onSessionEnding(session: CastSession) { handleSessionEnding(session) }

        private fun handleSessionResumeFailed(session: CastSession, errorCode : Int) {
            val errorStatus = CastStatusCodes.getStatusCodeString(errorCode)
            connector.log("onSessionResumeFailed($session, $errorStatus, ${session.castDevice?.friendlyName})")

            resetDiscovery()
        }
        override fun onSessionResumeFailed(session: CastSession, errorCode: Int) {
            handleSessionResumeFailed(session, errorCode)
        }

        private fun setupSession(session: CastSession) {
            // The connected device is built from the session's CastDevice, so it is a new wrapper
            // rather than the one passed to canConnect. It equals that one only when the id or
            // name matches.
            val device = session.castDevice?.let { GoogleCastDevice(it) }
            connector.log("configureSession($session)")

            // No connected event is sent when the session has no CastDevice, but the session still
            // goes to playback.
            device?.let { connector.getListener()?.onDeviceConnected(device, connector) }
            connector.deviceService.setCastSession(castSession = session)
            // connectingDevice is left set here, so a later session end can still name that
            // device.
            connector.disconnectingDevice = null

        }
        private fun handleSessionResumed(session: CastSession, resumed : Boolean) {
            connector.log("onSessionResumed($session, $resumed, ${session.castDevice?.friendlyName})")
            setupSession(session)
        }
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            handleSessionResumed(session, wasSuspended)
        }

        private fun handleSessionResuming(session: CastSession, sessionId: String) {
            connector.log("onSessionResuming($session, $sessionId, ${session.castDevice?.friendlyName})")
        }
        override fun onSessionResuming(session: CastSession, sessionId: String) {
            handleSessionResuming(session, sessionId)
        }

        private fun handleSessionStartFailed(session: CastSession, errorCode : Int) {
            val errorStatus = CastStatusCodes.getStatusCodeString(errorCode)
            connector.log("onSessionStartFailed($session, $errorStatus, ${session.castDevice?.friendlyName})")

            // A failed start with no pending connect is only logged, and in that case discovery is
            // not reset.
            val device = connector.connectingDevice ?: return

            connector.getListener()?.onConnectionError(device, CastError(Error(errorStatus)))

            connector.connectingDevice = null

            resetDiscovery()
        }
        override fun onSessionStartFailed(session: CastSession, errorCode: Int) {
            handleSessionStartFailed(session, errorCode)
        }

        private fun handleSessionStarted(session: CastSession, sessionId: String) {
            connector.log("onSessionStarted($session, $sessionId, ${session.castDevice?.friendlyName})")
            setupSession(session)
        }
        override fun onSessionStarted(session: CastSession, sessionId: String) {
            handleSessionStarted(session, sessionId)
        }

        private fun handleSessionStarting(session: CastSession) {
            connector.log("onSessionStarting($session, ${session.castDevice?.friendlyName})")
        }
        override fun onSessionStarting(session: CastSession) { handleSessionStarting(session) }

        private fun handleSessionSuspended(session: CastSession, reason: Int) {
            connector.log("onSessionSuspended($session, ${CastStatusCodes.getStatusCodeString(reason)}, ${session.castDevice?.friendlyName})")
        }
        override fun onSessionSuspended(session: CastSession, reason: Int) {
            handleSessionSuspended(session, reason)
        }

        /**
         * Calls startDiscovery, which resets GoogleCastDiscovery.
         */
        private fun resetDiscovery() {
            connector.log("resetDiscovery()")
            connector.deviceService.startDiscovery()
        }
    }

    private fun setupSessionManager(castContext: CastContext) {
        val manager = castContext.sessionManager
        manager.addSessionManagerListener(sessionListener, CastSession::class.java)

        sessionManager = manager
    }

    init {
        // The listener is built before the context fetch, so setupSessionManager has it ready to
        // register whenever the callback fires.
        sessionListener = SessionListener(this)

        // If the CastContext cannot be obtained, sessionManager stays null and no session events
        // ever arrive.
        GoogleDeviceService.Companion.fetchCastContext(context) {
            castContext: CastContext -> setupSessionManager(castContext)
        }
    }
}
