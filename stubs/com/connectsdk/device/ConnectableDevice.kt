// Stand-in for the Connect SDK's connectable device, which no registry serves: a TV found on the
// network with its services and the capabilities they give.
package com.connectsdk.device

import com.connectsdk.service.DeviceService

class ConnectableDevice(val id: String, val friendlyName: String?, val ipAddress: String?) {

    val services = ArrayList<DeviceService>()

    val capabilities: Set<String>
        get() = services.flatMap { it.capabilities }.toSet()

    override fun toString() = "ConnectableDevice(id=$id, friendlyName=$friendlyName)"
}
