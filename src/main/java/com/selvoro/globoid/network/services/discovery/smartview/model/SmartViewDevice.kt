package com.selvoro.globoid.network.services.discovery.smartview.model

import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.contracts.model.DeviceType

/**
 * A Samsung TV found through Smart View: its service id, and the values it sent (deviceName and the
 * code) as its properties.
 */
internal class SmartViewDevice(
    override val id: String,
    private val deviceMap: Map<String, String>
) : Device {

    override val type: DeviceType
        get() = DeviceType.SAMSUNG

    override val properties: Map<String, String>
        get() = deviceMap
}
