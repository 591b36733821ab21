/*
 * Runs NSD discovery through one shared discovery listener and keeps the resolved devices, sending
 * the whole list outward after each change. stopDiscovery reuses the listener that startDiscovery
 * registered, so it must follow a start.
 */
package com.selvoro.globoid.network.services.discovery.nsd.service

import android.net.nsd.NsdManager

import com.selvoro.globoid.network.services.discovery.contracts.model.Device

internal class NSDServiceImpl(
    private val nsdManager: NsdManager,
    private val nsdServiceListener: NSDServiceListener.External
) : NSDService, NSDServiceListener.Internal {

    /**
     * This same mutable list is handed outward, so receivers see later changes made to it.
     */
    val deviceList: MutableList<Device> = mutableListOf()

    internal val discoveryListener: NsdManager.DiscoveryListener =
        NSDDiscoveryListener(
            nsdManager,
            this
        )

    /**
     * A device whose id is already listed is removed instead of updated; resolving "h:80" twice
     * adds it and then removes it.
     */
    override fun onDeviceResolved(device: Device) {
        val currentDevice = deviceList.find { it.id == device.id }
        if (currentDevice != null) {
            deviceList.remove(currentDevice)
        } else {
            deviceList.add(device)
        }
        nsdServiceListener.onNSDDevicesUpdated(deviceList)
    }

    override fun onDiscoveryFailed() {
        nsdServiceListener.onNSDDiscoveryFailed()
    }

    override fun startDiscovery(serviceType: String) {
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
    }

    override fun stopDiscovery() {
        // The list is cleared without notifying the External listener.
        deviceList.clear()
        nsdManager.stopServiceDiscovery(discoveryListener)
    }
}
