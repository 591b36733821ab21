/*
 * Screen states the controller sets: loading on and off, the found devices, the connected device
 * (which may be null), a disconnect dialog, errors, and the discovery timeout.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import tn.CastDevice2

/**
 * The device list screen as [DeviceListController] drives it.
 */
internal interface DeviceListView {
    fun showLoading()

    fun hideLoading()

    fun showDevices(devices: List<CastDevice2>)

    fun showConnectedDevice(device: CastDevice2?)

    fun showDisconnectedDialog(deviceName: String)

    fun showError(error: String)

    fun onDiscoveryTimeout()

    fun onDeviceConnected(device: CastDevice2)
}
