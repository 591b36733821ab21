/*
 * Merges the device lists of several discovery services into one list. setServices registers this
 * object as each service's listener. startDiscovery and stopDiscovery forward to every service.
 * Each onDevicesFound replaces that service's entry, keyed by serviceName, and then sends every
 * listener the full merged list.
 */
package app.cast

import tn.CastDevice2
import tn.DeviceService2
import tn.DiscoveryListener
import app.util3.ListenerList
import java.util.Hashtable

/**
 * This class is responsible to group all devices from each service
 */
class DiscoveryManager2 : DiscoveryListener {
    /**
     * Holds one list per service name. A later report replaces the earlier list, and services
     * sharing a name overwrite each other.
     */
    private val deviceMap: Hashtable<String, List<CastDevice2>> = Hashtable()

    private var services: List<DeviceService2.DiscoveryService> = emptyList()

    private val listeners: ListenerList<DeviceListListener> =
            ListenerList()

    override fun onDevicesFound(service: DeviceService2.DiscoveryService, devices: List<CastDevice2>) {
        deviceMap[service.serviceName] = devices
        listeners.getAll().mapNotNull { it.get() }.forEach {
            it.onDevicesUpdated(getAllDevices())
        }
    }

    fun addListener(listener: DeviceListListener) {
        listeners.add(listener)
    }

    fun startDiscovery() {
        services.forEach {
            it.beginDiscover()
        }
    }

    fun setServices(services: List<DeviceService2.DiscoveryService>) {
        this.services = services
        services.forEach {
            it.setListener(this)
        }
    }

    fun getAllDevices(): List<CastDevice2> {
        // Concatenates all lists in Hashtable iteration order. For example, {A: [d1], B: [d2, d3]}
        // gives three devices. A device reported by two services appears twice, and an empty map
        // gives an empty list.
        return deviceMap.values.fold(listOf()) { total, list -> total + list }
    }

    fun removeListener(listener: DeviceListListener) {
        listeners.remove(listener)
    }

    fun stopDiscovery() {
        services.forEach {
            it.stopDiscover()
        }
    }

    interface DeviceListListener {
        fun onDevicesUpdated(devices: List<CastDevice2>)
    }
}
