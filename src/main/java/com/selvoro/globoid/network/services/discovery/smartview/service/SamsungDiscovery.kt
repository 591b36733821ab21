package com.selvoro.globoid.network.services.discovery.smartview.service

/**
 * Searches for Samsung TVs through Smart View; the services found go to SamsungDiscoveryListener.
 */
interface SamsungDiscovery {
    fun beginDiscover()

    fun stopDiscover()
}
