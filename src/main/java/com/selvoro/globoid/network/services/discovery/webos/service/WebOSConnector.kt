/*
 * Contract for attempting to connect to and disconnect from a discovered webOS device.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice

interface WebOSConnector {
    fun tryConnect(webOsServiceDevice: WebOSServiceDevice)

    fun tryDisconnect(webOsServiceDevice: WebOSServiceDevice)
}
