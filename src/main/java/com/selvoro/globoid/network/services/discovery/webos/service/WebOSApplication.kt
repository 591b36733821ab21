/*
 * Contract for joining an app session on a webOS device and closing it.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice

interface WebOSApplication {
    fun join(serviceDevice: WebOSServiceDevice)
    fun close()
}
