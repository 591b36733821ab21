/*
 * Receives discovery results: the whole available device list, or one device at a time as it is
 * removed.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice

interface WebOSDiscoveryListener {
    fun onDiscoverDevices(availableDevices: List<WebOSServiceDevice>)
    fun onDeviceRemoved(device: WebOSServiceDevice)
}
