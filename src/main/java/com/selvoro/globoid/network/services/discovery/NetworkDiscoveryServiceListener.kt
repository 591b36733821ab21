/*
 * Callbacks through which the discovery service reports merged device lists, NSD discovery failure
 * and received device codes.
 */
package com.selvoro.globoid.network.services.discovery

import com.selvoro.globoid.network.services.discovery.contracts.model.Device

interface NetworkDiscoveryServiceListener {
    fun onDeviceListUpdated(deviceList: List<Device>)
    fun onNSDDiscoveryFailed()
    fun onCodeReceived(device: Device, code: String)
}
