package tn

/**
 * Devices a discovery service found; each report replaces that service's previous list.
 */
interface DiscoveryListener {
    fun onDevicesFound(service: DeviceService2.DiscoveryService, devices: List<CastDevice2>)
}
