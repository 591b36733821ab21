/*
 * Turns connection-manager and discovery events into InteractorListener calls for a single weakly
 * held listener. At construction it registers with both managers and starts discovery; release
 * undoes all three steps. Switching to another device while one is connected takes two steps: the
 * target is stored and reprobe is called, and the disconnect callback that follows connects to the
 * stored target. A disconnect with no stored target is reported to the listener as a stop without
 * an error.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import java.lang.ref.WeakReference
import mn.CastError
import app.cast.ConnectionManager
import app.cast.DiscoveryManager2
import tn.CastDevice2
import tn.DeviceEventListener
import tn.DeviceService2

internal class DeviceListInteractor(
    private val connector: ConnectionManager,
    private val discovery: DiscoveryManager2
) :
    DeviceEventListener,
    DiscoveryManager2.DeviceListListener {

    // Device to connect to once the currently connected one has disconnected
    private var connectedDevice: CastDevice2? = null

    /**
     * Null until setListener is called; callbacks that arrive before then are dropped.
     */
    private var listenerRef: WeakReference<InteractorListener>? = null

    fun setListener(weakReference: WeakReference<InteractorListener>) {
        listenerRef = weakReference
    }

    override fun onDevicesUpdated(devices: List<CastDevice2>) {
        listenerRef?.get()?.onProvideDevices(devices)
    }

    override fun onServiceError(device: CastDevice2?, service: DeviceService2.ConnectionService,
                                error: CastError) {
        // Service errors take the same path as a disconnect, and the error itself is not passed
        // on.
        onDeviceDisconnected(device, service)
    }

    override fun onDeviceDisconnected(device: CastDevice2?, service: DeviceService2.ConnectionService) {

        // Example: connected to A, the user selects B, so B is stored and reprobe is called; when
        // A's disconnect arrives, the field is cleared and B is connected, and the listener is not
        // told anything stopped.
        val devicePending = this.connectedDevice
        if (devicePending != null) {
            this.connectedDevice = null
            connector.connect(devicePending)
        } else {
            listenerRef?.get()?.onConnectionStopped(device, null)
        }
    }

    override fun onDeviceConnected(device: CastDevice2, service: DeviceService2.ConnectionService) {
        // The stored target is cleared once any connection succeeds, so a later disconnect is
        // reported instead of reconnecting.
        connectedDevice = null
        listenerRef?.get()?.onConnectionStarted(device)
    }

    override fun onConnectionError(device: CastDevice2, error: CastError) {
        // Reports the stop together with its error, then tells the listener there is no connected
        // device.
        connectedDevice = null
        listenerRef?.get()?.onConnectionStopped(device, error)
        listenerRef?.get()?.onUpdatedConnectedDeviceInfo(null)
    }

    fun fetchCurrentDevice(): CastDevice2? {
        // Returns the connector's pending device, not its connected one.
        return this.connector.getPendingDevice()
    }

    fun notifyDiscoveredDevices() {
        listenerRef?.get()?.onProvideDevices(discovery.getAllDevices())
    }

    fun notifyConnectedDeviceChanged() {
        listenerRef?.get()?.onUpdatedConnectedDeviceInfo(connector.getConnectedDevice())
    }

    fun selectDevice(device: CastDevice2) {
        // When a device is already connected, the switch goes through reprobe and the disconnect
        // callback; otherwise it connects directly.
        if (connector.getConnectedDevice() != null) {
            this.connectedDevice = device
            connector.reprobe()
        } else {
            connector.connect(device)
        }
    }

    fun disconnect() {
        // Calls the same reprobe used for switching. With no stored target, a resulting disconnect
        // callback reaches the listener as a stop.
        connector.reprobe()
    }

    fun release() {
        // Clears the listener reference first, so events arriving during teardown reach no one.
        listenerRef?.clear()
        connector.removeListener(this)
        discovery.removeListener(this)
        discovery.stopDiscovery()
    }

    /**
     * Both fields are declared above this block, so they are already initialised when this is
     * registered and events start arriving.
     */
    init {
        connector.addListener(this)
        discovery.addListener(this)
        discovery.startDiscovery()
    }

    interface InteractorListener {
        fun onProvideDevices(devices: List<CastDevice2>)

        fun onUpdatedConnectedDeviceInfo(connectedDevice: CastDevice2?)

        fun onConnectionStarted(device: CastDevice2)

        fun onConnectionStopped(device: CastDevice2?, error: CastError?)
    }
}
