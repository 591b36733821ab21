/*
 * Keeps its own copy of the discovered webOS devices. The copy is replaced whole on each discovery
 * report and shrunk on each removal, and a snapshot is forwarded to the listener after either
 * change.
 */
package com.selvoro.globoid.network.services.discovery.webos

import android.content.Context
import com.selvoro.globoid.network.services.discovery.webos.model.LGConfiguration
import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice
import com.selvoro.globoid.network.services.discovery.webos.service.WebOSDiscoveryImpl
import com.selvoro.globoid.network.services.discovery.webos.service.WebOSDiscoveryListener

/**
 * Finds webOS TVs through [WebOSDiscoveryImpl] and reports the whole list of those still present
 * to [listener] after every change.
 */
internal class WebOSDeviceServiceImpl(
    context: Context,
    private val lgConfiguration: LGConfiguration,
    private val listener: WebOSDeviceDiscoveryListener
) : WebOSDeviceService, WebOSDiscoveryListener {

    private val discovery = WebOSDiscoveryImpl(context, this)
    private val devices = mutableListOf<WebOSServiceDevice>()

    override fun beginDiscover() = discovery.beginDiscover()

    override fun stopDiscover() = discovery.stopDiscover()

    override fun onDiscoverDevices(availableDevices: List<WebOSServiceDevice>) {
        synchronized(devices) {
            // The list is replaced, not merged, so a device missing from a report is dropped even
            // without a removal call.
            devices.clear()
            devices.addAll(availableDevices)
        }
        // The listener gets a copy it may keep, unaffected by later updates.
        listener.onWebOSDiscoverDevices(devices.toList())
    }

    override fun onDeviceRemoved(device: WebOSServiceDevice) {
        // Removal matches by id, so every entry with that id goes, even if it is a different
        // object.
        synchronized(devices) { devices.removeAll { it.id == device.id } }
        listener.onWebOSDiscoverDevices(devices.toList())
    }
}
