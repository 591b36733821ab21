/*
 * Receives NsdManager discovery callbacks and sends every found or lost service through a resolve
 * request, whose outcome reaches the Internal listener. Only a failure to start discovery is
 * passed upward; start, stop and stop failures are just logged.
 */
package com.selvoro.globoid.network.services.discovery.nsd.service

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import logging.Logger

internal class NSDDiscoveryListener(
    private val nsdManager: NsdManager,
    private val nsdServiceListener: NSDServiceListener.Internal
) : NsdManager.DiscoveryListener {

    override fun onDiscoveryStarted(serviceType: String?) {
        Logger.log("$TAG, Discovery started to type: $serviceType")
    }

    override fun onDiscoveryStopped(serviceType: String?) {
        Logger.log("$TAG, Discovery stopped to type: $serviceType")
    }

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        // A new resolve listener is made for each service, and the callback thread is then blocked
        // for 500 ms after the request.
        nsdManager.resolveService(serviceInfo, NSDResolveListener(nsdServiceListener))
        Thread.sleep(500)
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        // Lost services take the same resolve path as found ones, so a resolved lost device
        // reaches onDeviceResolved, which toggles it in the list.
        nsdManager.resolveService(serviceInfo, NSDResolveListener(nsdServiceListener))
        Thread.sleep(500)
    }

    /**
     * The error code is dropped; only the fact of failure is forwarded.
     */
    override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
        nsdServiceListener.onDiscoveryFailed()
    }

    override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
        // The platform has already unregistered this listener, so there is nothing left to stop.
        Logger.log("$TAG, Discovery stop failed: Error code:$errorCode")
    }

    companion object {
        private const val TAG = "NSDDiscoveryListener"
    }
}
