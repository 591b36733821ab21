/*
 * Builds an NsdServiceInfo and registers it with NsdManager as DNS-SD, using one registration
 * listener kept for the life of the instance. That listener reports failures back here through the
 * Internal interface, which forwards them to the External listener given at construction.
 */
package com.selvoro.globoid.network.services.server.nsd.service

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.io.IOException
import java.net.ServerSocket

class NSDServiceImpl(
    private val nsdManager: NsdManager,
    private val nsdServiceListener: NSDServiceListener.External
) : NSDService, NSDServiceListener.Internal {

    /**
     * NsdManager identifies a registration by its listener object, so unregisterService must pass
     * this same instance.
     */
    private val _registerListener: NsdManager.RegistrationListener = NSDRegistrationListener(this)

    internal val registrationListener: NsdManager.RegistrationListener
        get() = _registerListener

    @Throws(IOException::class)
    private fun discoverAvailablePort(): Int {
        // Port 0 makes the OS pick a free ephemeral port; the socket is closed once its number is
        // read, so only the number is kept.
        val serverSocket = ServerSocket(0)
        val port = serverSocket.localPort
        serverSocket.close()
        return port
    }

    @Throws(IOException::class)
    fun buildNsdServiceInfo(
        serviceName: String,
        serviceType: String,
        attributes: Map<String, String>
    ): NsdServiceInfo {
        return NsdServiceInfo().apply {
            this.serviceName = serviceName
            this.serviceType = serviceType
            // An IOException from opening the socket propagates out of registerService before
            // anything is registered.
            this.port = discoverAvailablePort()
            attributes.forEach { (key, value) ->
                setAttribute(key, value)
            }
        }
    }

    override fun onRegistrationFailed() {
        nsdServiceListener.onNSDServiceRegistrationFailed()
    }

    @Throws(IOException::class)
    override fun registerService(
        serviceName: String,
        serviceType: String,
        attributes: Map<String, String>
    ) {
        nsdManager.registerService(
            buildNsdServiceInfo(serviceName, serviceType, attributes),
            NsdManager.PROTOCOL_DNS_SD,
            registrationListener
        )
    }

    override fun unregisterService() {
        nsdManager.unregisterService(registrationListener)
    }
}
