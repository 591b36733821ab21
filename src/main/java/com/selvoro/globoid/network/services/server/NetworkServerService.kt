/*
 * Contract for advertising a Device on the local network through NSD and later withdrawing that
 * advertisement.
 */
package com.selvoro.globoid.network.services.server

import com.selvoro.globoid.network.services.server.contracts.model.Device
import java.io.IOException

interface NetworkServerService {
    @Throws(IOException::class)
    fun registerNSDDevice(serviceName: String, serviceType: String, device: Device)
    fun unregisterNSDService()
}
