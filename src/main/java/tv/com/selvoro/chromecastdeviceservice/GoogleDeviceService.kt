/*
 * Assembles the Google Cast device service: it builds discovery and playback components, wraps
 * them in GoogleCastThreadManager services for callers, asks for the shared CastContext to set the
 * receiver app id, and creates the connector last. The connector drives connections by calling
 * connectDevice, disconnectDevice and startDiscovery here, and it hands started sessions to
 * playback through setCastSession. Authentication is not offered, since authService always returns
 * null.
 */
package tv.com.selvoro.chromecastdeviceservice

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.Executors
import logging.Logger
import tn.CastDevice2
import tn.DeviceService2
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastConnector
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastDiscovery
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastPlayback

class GoogleDeviceService internal constructor(context: Context, config: GoogleCastConfig) :
    DeviceService2 {

    companion object {
        /**
         * Obtains the shared CastContext asynchronously and calls onReady on success. Every
         * failure is only logged, including missing Play services and exceptions thrown
         * synchronously, so onReady may never run and callers get no signal.
         */
        internal fun fetchCastContext(context: Context, onReady: (CastContext) -> Unit) {
            try {
                // The cast context can only be obtained when Google Play services are available
                val availabilityCode: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                if (availabilityCode == ConnectionResult.SUCCESS) {
                    // A new single-thread executor is created on every call and handed to the Cast
                    // SDK for building the context.
                    CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor())
                        .addOnSuccessListener { onReady(it) }
                        .addOnFailureListener { e: Exception -> Logger.getInstance().log("castContext", e.message ?: "no message") }
                } else {
                    // Thrown only so the catch below logs it; it never leaves this method.
                    throw IllegalStateException("Could not get CastContext")
                }
            } catch (e: Throwable) {
                Logger.getInstance().log("castContext", e.message ?: "no message")
            }
        }
    }

    private val discovery: GoogleCastDiscovery
    private val playback: GoogleCastPlayback

    override val discoveryService: DeviceService2.DiscoveryService
    override val playbackService: DeviceService2.PlaybackService
    override val authService: DeviceService2.AuthService?
        get() = null
    override val connectionService: DeviceService2.ConnectionService?
    override fun getServiceName(): String { return "GoogleCast" }
    override fun isCompatibleWith(castDevice: CastDevice2): Boolean {
        return (castDevice is GoogleCastDevice)
    }

    private val connector: GoogleCastConnector

    fun setCastSession(castSession: CastSession) {
        playback.onSessionStarted(castSession)
    }

    fun startDiscovery() {
        this.discovery.reset()
    }

    fun connectDevice(device: GoogleCastDevice) {
        discovery.select(device)
    }

    fun disconnectDevice(device: GoogleCastDevice) {
        discovery.unselect(device)
    }

    init {
        // Using the application context keeps these long-lived components from holding on to an
        // activity.
        val applicationContext = context.applicationContext

        discovery = GoogleCastDiscovery(this, config, applicationContext)
        playback = GoogleCastPlayback(this)

        discoveryService = GoogleCastThreadManager.DiscoverService(discovery)
        playbackService = GoogleCastThreadManager.PlaybackService(playback)

        // This runs later and asynchronously, and it is skipped entirely if the context cannot be
        // obtained.
        fetchCastContext(applicationContext) {
            it.setReceiverApplicationId(config.appId)
        }

        // The connector is given this service and later calls startDiscovery, connectDevice and
        // setCastSession on it, which rely on the discovery and playback fields assigned above.
        connector = GoogleCastConnector(this, applicationContext)
        connectionService = GoogleCastThreadManager.ConnectorService(connector, this)
    }
}
