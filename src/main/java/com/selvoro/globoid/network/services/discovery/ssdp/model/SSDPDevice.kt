/*
 * Adapts a parsed Receiver to the Device contract. It forwards the Receiver's id and header map
 * and always reports the SSDP device type.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.model

import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.contracts.model.DeviceType

internal class SSDPDevice(private val receiver: Receiver) : Device  {

    override val id: String
        get() = receiver.id

    override val properties: Map<String, String>
        get() = receiver.properties

    override val type: DeviceType
        get() = DeviceType.SSDPDevice

    /**
     * Two wrappers are equal exactly when their Receivers are, so matching fields give equal
     * devices even when the wrappers are built separately.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != SSDPDevice::class.java) {
            return false
        }

        val device = other as SSDPDevice

        if (receiver != device.receiver) {
            return false
        }

        return true
    }

    /**
     * Uses the wrapped Receiver's hash, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
        return receiver.hashCode()
    }

}
