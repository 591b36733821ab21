package com.selvoro.globoid.network.services.discovery.webos.model

import com.connectsdk.device.ConnectableDevice
import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.contracts.model.DeviceType

/**
 * An LG webOS TV that the Connect SDK found: its id and properties, and the SDK's device (null
 * when there is none to join).
 */
class WebOSServiceDevice(
    override val id: String,
    override val properties: Map<String, String>,
    val device: ConnectableDevice?
) : Device {

    override val type: DeviceType
        get() = DeviceType.WEB_OS
}
