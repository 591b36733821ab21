/*
 * Contract for starting an SSDP search from a configuration, stopping it, and checking whether one
 * is running.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.service

import com.selvoro.globoid.network.services.discovery.ssdp.model.SSDPConfiguration

interface SSDPService {
    fun startSearching(ssdpConfiguration: SSDPConfiguration)
    fun stopSearching()
    fun isSearching(): Boolean
}
