// Stand-in for the Connect SDK's SSDP discovery provider, which no registry serves: it sends no
// SSDP search, so it finds nothing by itself.
package com.connectsdk.discovery.provider

import com.connectsdk.discovery.DiscoveryProvider

class SSDPDiscoveryProvider : DiscoveryProvider {
    var isRunning = false
        private set

    override fun start() {
        isRunning = true
    }

    override fun stop() {
        isRunning = false
    }
}
