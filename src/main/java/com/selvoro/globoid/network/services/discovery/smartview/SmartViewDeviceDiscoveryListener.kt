package com.selvoro.globoid.network.services.discovery.smartview

import com.selvoro.globoid.network.services.discovery.contracts.model.Device

/**
 * Callbacks from SmartViewDiscoveryImpl. The device list only grows, because lost services never
 * remove their devices.
 */
interface SmartViewDeviceDiscoveryListener {
    /**
     * Called when getting a list of devices that support smart view.
     */
    fun onSmartViewDiscoverDevices(devices: List<Device>)

    /**
     * Called when getting a Message from the device's application that support smart view.
     */
    fun onSmartViewReceivedDeviceMessage(device: Device)

    /**
     * Called when an error occurs.
     */
    fun onError(error: Error)
}
