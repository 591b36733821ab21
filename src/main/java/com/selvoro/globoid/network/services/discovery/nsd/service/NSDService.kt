/*
 * Public contract to start discovery for one service type and to stop it.
 */
package com.selvoro.globoid.network.services.discovery.nsd.service

public interface NSDService {
    public fun startDiscovery(serviceType: String)
    public fun stopDiscovery()
}
