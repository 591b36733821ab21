/*
 * Receives NsdManager's asynchronous registration callbacks and logs each one with the service
 * name, plus the port or the error code. Only a failed registration is passed on, to the Internal
 * listener. Success, unregistration and failed unregistration each end in a log line and nothing
 * else.
 */
package com.selvoro.globoid.network.services.server.nsd.service

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import logging.Logger

class NSDRegistrationListener(private val nsdServiceListener: NSDServiceListener.Internal)
    : NsdManager.RegistrationListener {

    companion object {
        private const val TAG = "NSDRegistrationListener"
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Logger.warn(TAG + ", Registration failed on service " + serviceInfo.serviceName
                + " error " + errorCode)
        // No details go upward: the service info and error code are only logged here.
        nsdServiceListener.onRegistrationFailed()
    }

    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        Logger.info(TAG + ", Service registered : " + serviceInfo.serviceName
                + " on port " + serviceInfo.port + " ")
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        Logger.info(TAG + ", Service unregistered : " + serviceInfo.serviceName)
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Logger.warn(TAG + ", Unregistration failed on service " + serviceInfo.serviceName
                + " error " + errorCode)
    }
}
