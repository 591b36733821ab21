/*
 * Callback contract through which a WebOS connector reports connect, failure and disconnect
 * results, each naming the WebOSServiceDevice concerned.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice

interface WebOSConnectorListener {
    fun onMessageRecive(device: Device)
    fun onConnected(device: WebOSServiceDevice, service: WebOSConnector)
    fun onConnectionFailed(device: WebOSServiceDevice, error: WebOSError)
    fun onDisconnected(device: WebOSServiceDevice, service: WebOSConnector)
    /**
     * WebOSConnectorImpl calls only the two-argument form of onDisconnected, never this overload
     * that carries an error.
     */
    fun onDisconnected(device: WebOSServiceDevice, service: WebOSConnector, error: WebOSError)
}
