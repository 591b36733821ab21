/*
 * Describes a discovered device by its identifier, string properties and kind.
 */
package com.selvoro.globoid.network.services.discovery.contracts.model

public interface Device {
    val id: String
    val properties: Map<String, String>
    val type: DeviceType
}
