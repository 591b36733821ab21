/*
 * Adapts a resolved DNS-SD service into a Device whose id comes from host and port and whose
 * properties expose the raw byte attributes as text.
 */
package com.selvoro.globoid.network.services.discovery.nsd.model

import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.contracts.model.DeviceType

internal class NSDDevice(
    private val host: String,
    private val port: Int,
    private val deviceName: String,
    val attributes: Map<String, ByteArray>
) : Device {

    /**
     * Two services on the same host and port share an id; host "h" and port 80 give "h:80".
     */
    override val id: String
        get() = "$host:$port"

    override val type: DeviceType
        get() = DeviceType.NSD

    /**
     * Rebuilt on each read, with every attribute value decoded as UTF-8.
     */
    override val properties: Map<String, String>
        get() {
            val deviceInfo = mutableMapOf<String, String>()
            attributes.forEach {
                deviceInfo[it.key] = it.value.toString(Charsets.UTF_8)
            }
            // Written after the attributes, so it replaces any attribute that is also named
            // "deviceName".
            deviceInfo[DEVICE_NAME_KEY] = deviceName
            return deviceInfo
        }

    companion object {
        const val DEVICE_NAME_KEY = "deviceName"
    }
}
