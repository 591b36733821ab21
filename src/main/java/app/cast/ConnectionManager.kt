/*
 * Tracks one device connection at a time across a list of connection services and relays every
 * service event to registered listeners. connect picks the first service whose canConnect accepts
 * the device, marks the device pending and starts the timeout. If no service accepts it, connect
 * reports a DeviceConnectionError instead. Each service callback goes through setConnectedDevice,
 * which clears the pending device, sets or clears the connected one and cancels the timer before
 * the event is relayed. setServices should run before connect, because it both supplies the
 * services and registers this object as their listener.
 */
package app.cast

import tn.CastDevice2
import tn.DeviceEventListener
import tn.DeviceService2
import mn.CastError
import app.device.DeviceConnectionError
import app.util2.TimeoutScheduler
import app.util3.ListenerList

/**
 * Utilizada para conectar aos dispositivos
 */
class ConnectionManager(
        private val timeoutTimer: TimeoutScheduler = TimeoutScheduler.CountdownTimer(30000)
) : DeviceEventListener, TimeoutScheduler.TimeoutListener {
    // Listeners

    private val listeners: ListenerList<DeviceEventListener> = ListenerList()

    /**
     * Non-null only after onDeviceConnected. Any disconnect, connection error or service error
     * sets it back to null.
     */
    private var connectedDevice: CastDevice2? = null

    /**
     * Set by connect. It is cleared by any service callback or by onTimeout, so onTimeout finds it
     * null once a service has answered.
     */
    private var pendingDevice: CastDevice2? = null

    private var services: List<DeviceService2.ConnectionService> = emptyList()

    /**
     * Calls checkDevice on the services in list order and stops at the first one that returns
     * true.
     */
    private fun checkServices(device: CastDevice2) {
        services.find {
            it.checkDevice(device)
        }
    }

    /**
     * Cancelling the timer here means a timeout cannot fire an error after a service has already
     * reported a result.
     */
    private fun setConnectedDevice(device: CastDevice2?) {
        pendingDevice = null
        connectedDevice = device
        timeoutTimer.cancel()
    }

    private fun startTimeout(device: CastDevice2) {
        // Re-registering before each start routes the timer's expiry to onTimeout below.
        timeoutTimer.setListener(this)
        timeoutTimer.start("connection_timeout", 30000)
    }

    companion object

    fun addListener(listener: DeviceEventListener) {
        listeners.add(listener)
    }

    fun setServices(services: List<DeviceService2.ConnectionService>) {
        this.services = services
        services.forEach { it.setListener(this) }
    }

    override fun onTimeout(scheduler: TimeoutScheduler, id: String) {
        if (connectedDevice == null) {
            val device = pendingDevice ?: return
            // Entries whose get() yields null are skipped, so only live listeners are notified.
            listeners.getAll().mapNotNull {
                it.get()
            }.forEach {
                it.onConnectionError(device, CastError(Error("Não foi possível se conectar ao dispositivo ${device.name}. [Timeout]")))
            }
            // After the timeout error, the services are probed once more for the device that
            // failed to connect.
            checkServices(device)
            pendingDevice = null
        }
        // The timer is cancelled on every path, including when a device was already connected.
        timeoutTimer.cancel()
    }

    override fun onDeviceConnected(device: CastDevice2, service: DeviceService2.ConnectionService) {
        setConnectedDevice(device)
        listeners.getAll().mapNotNull {
            it.get()
        }.forEach {
            it.onDeviceConnected(device, service)
        }
    }

    /**
     * For example, with services [A, B] where only B accepts the device, B is found and the device
     * becomes pending. If neither accepts, control falls through to the error below.
     */
    fun connect(device: CastDevice2) {
        services.find {
            it.canConnect(device)
        }?.also {
            pendingDevice = device
            startTimeout(device)
            // This return leaves connect itself, so the error below runs only when no service
            // accepted the device.
            return
        }
        onConnectionError(device, DeviceConnectionError(device))
    }

    /**
     * Does nothing when no device is connected.
     */
    fun reprobe() {
        connectedDevice?.let(::checkServices)
    }

    /**
     * Receives errors both from services and from connect itself. Either way the pending and
     * connected devices are dropped before listeners are told.
     */
    override fun onConnectionError(device: CastDevice2, error: CastError) {
        setConnectedDevice(null)
        listeners.getAll().mapNotNull {
            it.get()
        }.forEach {
            it.onConnectionError(device, error)
        }
    }

    fun getConnectedDevice() = connectedDevice

    fun getPendingDevice() = pendingDevice

    /**
     * The device may be null and is passed to listeners unchanged.
     */
    override fun onDeviceDisconnected(device: CastDevice2?, service: DeviceService2.ConnectionService) {
        setConnectedDevice(null)
        listeners.getAll().mapNotNull {
            it.get()
        }.forEach {
            it.onDeviceDisconnected(device, service)
        }
    }

    fun removeListener(listener: DeviceEventListener) {
        listeners.remove(listener)
    }

    override fun onServiceError(device: CastDevice2?, service: DeviceService2.ConnectionService, error: CastError) {
        setConnectedDevice(null)
        listeners.getAll().mapNotNull {
            it.get()
        }.forEach {
            it.onServiceError(device, service, error)
        }
    }
}
