/*
 * Turns a resolved NsdServiceInfo into an NSDDevice and passes it to the Internal listener. Failed
 * resolves are only logged, so those services never reach the device list.
 */
package com.selvoro.globoid.network.services.discovery.nsd.service

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import com.selvoro.globoid.network.services.discovery.nsd.model.NSDDevice

import logging.Logger

internal class NSDResolveListener(
    val nsdServiceListener: NSDServiceListener.Internal
) : NsdManager.ResolveListener {

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Logger.log("$TAG, Resolved failed on service ${serviceInfo.serviceName} : $errorCode")
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        // The host address and the port together form the device id that is used to match entries
        // in the device list.
        val host = serviceInfo.host.hostAddress
        val port = serviceInfo.port
        val deviceName = serviceInfo.serviceName
        val attributes = serviceInfo.attributes
        nsdServiceListener.onDeviceResolved(NSDDevice(host, port, deviceName, attributes))
    }

    companion object {
        private const val TAG = "NsdResolveListener"
    }
}
