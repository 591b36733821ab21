/*
 * Connects a weakly held device-list view to the interactor's cast events, running interactor
 * calls on a background thread and every view update on the UI thread. onStart shows loading, has
 * the interactor push the discovered devices and the connected device, then starts a 30-second
 * discovery timer. When the timer fires and the last device list received is still empty, the view
 * is told that discovery timed out. The timer is cancelled when the first non-empty list arrives
 * while no device is connected, when it fires, and in onDestroy.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import java.lang.ref.WeakReference
import app.util2.TimeoutScheduler
import tn.CastDevice2
import mn.CastError
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher

/**
 * The default timer is a countdown built with the same 30000 ms used by start, and callers can
 * pass a different scheduler in its place.
 */
internal class DeviceListController(
        private val interactor: DeviceListInteractor,
        private val view: WeakReference<DeviceListView>,
        private val timeoutTimer: TimeoutScheduler = TimeoutScheduler.CountdownTimer(
                DISCOVER_DEVICES_TIMEOUT_TIME)) :
        DeviceListInteractor.InteractorListener,
        TimeoutScheduler.TimeoutListener {

    /**
     * Set from the interactor's pending device at init and replaced on each selection; the
     * fragment reads it through getConnectedDevice when it shows loading.
     */
    private var connectedDevice: CastDevice2?
    private var devices: List<CastDevice2?>

    fun getConnectedDevice(): CastDevice2? = connectedDevice

    init {
        connectedDevice = fetchConnectedDevice()
        devices = emptyList()
        // The interactor gets only a weak reference, so it never keeps this controller alive.
        interactor.setListener(WeakReference(this))
        timeoutTimer.setListener(this)
    }

    override fun onTimeout(scheduler: TimeoutScheduler, id: String) {
        // The check uses the last stored list, so a timeout after any non-empty delivery is
        // silently dropped; the cancel still runs either way.
        if (hasNoDevices()) {
            runOnUi { view.get()?.onDiscoveryTimeout() }
        }
        timeoutTimer.cancel()
    }

    override fun onProvideDevices(devices: List<CastDevice2>) {
        // An empty list leaves the timer running, and a connected device skips this branch. The
        // list is stored and shown in every case.
        if (connectedDevice == null && devices.isNotEmpty()) {
            timeoutTimer.cancel()
            runOnUi { view.get()?.hideLoading() }
        }

        this.devices = devices

        runOnUi { view.get()?.showDevices(devices) }
    }

    override fun onUpdatedConnectedDeviceInfo(device: CastDevice2?) {
        // The view gets this update only while the interactor reports no pending device.
        if (fetchConnectedDevice() == null) {
            runOnUi { view.get()?.showConnectedDevice(device) }
        }
    }

    override fun onConnectionStopped(device: CastDevice2?, error: CastError?) {
        runOnUi {
            view.get()?.hideLoading()
            // A null error only resets the view. A disconnection error opens a dialog with the
            // device name or a fallback label, and any other error shows its message. The view is
            // always left with no connected device.
            if (error != null) {
                if (error.isDisconnected()) {
                    view.get()?.showDisconnectedDialog(device?.name ?: "Desconhecido")
                } else {
                    view.get()?.showError(error.message())
                }
            }
            view.get()?.showConnectedDevice(null)
        }
    }

    override fun onConnectionStarted(device: CastDevice2) {
        runOnUi {
            view.get()?.hideLoading()
            view.get()?.onDeviceConnected(device)
        }
    }

    fun onStart() {
        runOnBackground {
            runOnUi { view.get()?.showLoading() }
            interactor.notifyDiscoveredDevices()
            interactor.notifyConnectedDeviceChanged()
            // The timer starts only after both notifications have been requested.
            timeoutTimer.start(DISCOVER_DEVICES_TIMEOUT_KEY, DISCOVER_DEVICES_TIMEOUT_TIME)
        }
    }

    fun onClickStopCast() {
        runOnBackground {
            runOnUi { view.get()?.showLoading() }
            interactor.disconnect()
        }
    }

    fun onDestroy() {
        runOnBackground {
            // Releasing the interactor first stops further callbacks. The view reference is then
            // cleared on the UI thread, so any later get() returns null.
            interactor.release()
            timeoutTimer.cancel()
            runOnUi { view.clear() }
        }
    }

    fun onDeviceSelected(device: CastDevice2) {
        runOnBackground {
            runOnUi { view.get()?.showLoading() }
            // Recorded before the interactor is asked to connect, so getConnectedDevice returns
            // the newly chosen device.
            this.connectedDevice = device
            interactor.selectDevice(device)
        }
    }

    private fun hasNoDevices(): Boolean {
        return devices.isEmpty()
    }

    private fun fetchConnectedDevice(): CastDevice2? {
        return interactor.fetchCurrentDevice()
    }

    private fun runOnBackground(function: () -> Unit) {
        TaskLauncher.instance.runOnBackground(function)
    }

    private fun runOnUi(function: () -> Unit) {
        TaskLauncher.instance.runOnUI(function)
    }

    companion object {
        private const val DISCOVER_DEVICES_TIMEOUT_KEY = "discover_devices_timeout"
        /**
         * 30000 ms, or 30 seconds, used for both the default timer and each start call.
         */
        private const val DISCOVER_DEVICES_TIMEOUT_TIME = 30000L
    }
}
