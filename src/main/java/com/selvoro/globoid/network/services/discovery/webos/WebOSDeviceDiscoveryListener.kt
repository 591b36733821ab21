/*
 * Callback for webOS discovery: receives the current device list, or an error.
 */
package com.selvoro.globoid.network.services.discovery.webos

import com.selvoro.globoid.network.services.discovery.contracts.model.Device

interface WebOSDeviceDiscoveryListener {
    fun onWebOSDiscoverDevices(devices: List<Device>)

    fun onError(error: Error)
}
