/*
 * Receives the full current device list each time SSDP discovery republishes it.
 */
package com.selvoro.globoid.network.services.discovery.ssdp

import com.selvoro.globoid.network.services.discovery.contracts.model.Device

interface SSDPDeviceDiscoveryListener {
    fun onSSDPDiscoverDevices(devices: List<Device>)
}
