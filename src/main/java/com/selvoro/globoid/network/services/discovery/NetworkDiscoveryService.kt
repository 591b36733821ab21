/*
 * Declares start and stop calls for four discovery protocols (NSD, SSDP, Smart View, webOS) and a
 * request for a device's code. Start methods take a protocol-specific configuration and stop
 * methods take none. In the implementation shown, results reach a listener through callbacks
 * instead of return values.
 */
package com.selvoro.globoid.network.services.discovery

import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.nsd.model.NSDConfiguration
import com.selvoro.globoid.network.services.discovery.smartview.model.SmartViewConfiguration
import com.selvoro.globoid.network.services.discovery.ssdp.model.SSDPConfiguration
import com.selvoro.globoid.network.services.discovery.webos.model.LGConfiguration

interface NetworkDiscoveryService {
    fun startNSDDiscovery(nsdConfiguration: NSDConfiguration)
    fun stopNSDDiscovery()

    fun startSSDPiscovery(ssdpConfiguration: SSDPConfiguration)
    fun stopSSDPiscovery()

    fun startSmartViewDiscovery(smartViewConfiguration: SmartViewConfiguration)
    fun stopSmartViewDiscovery()

    fun startWebOSViewDiscovery(lgConfiguration: LGConfiguration)
    fun stopWebOSViewDiscovery()

    /**
     * Returns nothing; a code, if any, is delivered later through the listener's onCodeReceived.
     */
    fun requireDeviceCode(device: Device)
}
