/*
 * Adapts the NSD layer to the server-facing contract: register and unregister calls pass straight
 * to an NSDServiceImpl built over the given NsdManager. The class hands itself to that service as
 * the External listener. A registration failure reported by NsdManager therefore travels back
 * through it to networkServerServiceListener.
 */
package com.selvoro.globoid.network.services.server

import android.net.nsd.NsdManager
import com.selvoro.globoid.network.services.server.contracts.model.Device
import com.selvoro.globoid.network.services.server.nsd.service.NSDService
import com.selvoro.globoid.network.services.server.nsd.service.NSDServiceImpl
import com.selvoro.globoid.network.services.server.nsd.service.NSDServiceListener
import java.io.IOException

class NetworkServerServiceImpl(
    nsdManager: NsdManager,
    private val networkServerServiceListener: NetworkServerServiceListener): NSDServiceListener.External,
    NetworkServerService {

    private val _nsdService: NSDService = NSDServiceImpl(nsdManager, this)

    internal val nsdService: NSDService
        get() = _nsdService

    override fun onNSDServiceRegistrationFailed() {
        networkServerServiceListener.onNSDServiceRegistrationFailed()
    }

    @Throws(IOException::class)
    override fun registerNSDDevice(serviceName: String, serviceType: String, device: Device) {
        // Only the device's properties are advertised; they become the attributes of the
        // registered service.
        nsdService.registerService(serviceName, serviceType, device.properties)
    }

    override fun unregisterNSDService() {
        nsdService.unregisterService()
    }
}
