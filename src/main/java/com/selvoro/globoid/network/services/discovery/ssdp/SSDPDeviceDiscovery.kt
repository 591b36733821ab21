/*
 * Declares the start and stop contract for SSDP device discovery, driven by a configuration.
 */
package com.selvoro.globoid.network.services.discovery.ssdp

import com.selvoro.globoid.network.services.discovery.ssdp.model.SSDPConfiguration

interface SSDPDeviceDiscovery {
    fun beginDiscover(ssdpConfiguration: SSDPConfiguration)
    fun stopDiscover()
}
