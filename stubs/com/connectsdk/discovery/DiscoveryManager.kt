// Stand-in for the Connect SDK (LG webOS), which no registry serves: the one discovery manager that
// keeps the device services and discovery providers registered with it, the capability filters,
// the pairing level and its listeners, and the devices its providers report while started. The
// stand-in scans no network: devices come in through deviceFound/deviceLost.
package com.connectsdk.discovery

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import java.util.concurrent.CopyOnWriteArrayList

class DiscoveryManager private constructor(val context: Context) {

    enum class PairingLevel { OFF, ON }

    var pairingLevel = PairingLevel.OFF
        private set
    var capabilityFilters: List<CapabilityFilter> = emptyList()
        private set
    var isStarted = false
        private set

    private val listeners = CopyOnWriteArrayList<DiscoveryManagerListener>()
    private val providers = LinkedHashMap<Class<out DiscoveryProvider>, DiscoveryProvider>()
    private val serviceClasses = LinkedHashMap<Class<out DiscoveryProvider>, MutableList<Class<out DeviceService>>>()
    private val devices = LinkedHashMap<String, ConnectableDevice>()

    fun setPairingLevel(level: PairingLevel) {
        pairingLevel = level
    }

    fun setCapabilityFilters(filters: List<CapabilityFilter>) {
        capabilityFilters = filters.toList()
    }

    fun addListener(listener: DiscoveryManagerListener) {
        listeners.addIfAbsent(listener)
        devices.values.forEach { listener.onDeviceAdded(this, it) }
    }

    @Synchronized
    fun registerDeviceService(deviceClass: Class<out DeviceService>, providerClass: Class<out DiscoveryProvider>) {
        providers.getOrPut(providerClass) { providerClass.getDeclaredConstructor().newInstance() }
        serviceClasses.getOrPut(providerClass) { mutableListOf() }.add(deviceClass)
    }

    @Synchronized
    fun start() {
        if (isStarted) return
        if (providers.isEmpty()) {
            listeners.forEach { it.onDiscoveryFailed(this, ServiceCommandError(0, "No discovery providers registered", null)) }
            return
        }
        isStarted = true
        providers.values.forEach { it.start() }
    }

    @Synchronized
    fun stop() {
        if (!isStarted) return
        isStarted = false
        providers.values.forEach { it.stop() }
    }

    fun getAllDevices(): Map<String, ConnectableDevice> = synchronized(this) { LinkedHashMap(devices) }

    /** A provider found a device; kept and told only while started, when it passes a filter. */
    fun deviceFound(device: ConnectableDevice) {
        val added = synchronized(this) {
            isStarted && passesFilters(device) && devices.put(device.id, device) == null
        }
        if (added) listeners.forEach { it.onDeviceAdded(this, device) }
    }

    fun deviceLost(device: ConnectableDevice) {
        if (synchronized(this) { devices.remove(device.id) } != null) listeners.forEach { it.onDeviceRemoved(this, device) }
    }

    private fun passesFilters(device: ConnectableDevice) =
        capabilityFilters.isEmpty() || capabilityFilters.any { device.capabilities.containsAll(it.capabilities) }

    companion object {
        private var instance: DiscoveryManager? = null

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            if (instance == null) instance = DiscoveryManager(context.applicationContext ?: context)
        }

        /**
         * Calling getInstance before init throws IllegalStateException in this stub, while the
         * Connect SDK throws java.lang.Error with the same message, so a catch of Exception only
         * stops the stub's failure.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): DiscoveryManager = checkNotNull(instance) { "Call DiscoveryManager.init(Context) first" }
    }
}

class CapabilityFilter(vararg capabilities: String) {
    val capabilities: List<String> = capabilities.toList()
}

interface DiscoveryManagerListener {
    fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?)

    fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?)

    fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?)
}

interface DiscoveryProvider {
    fun start()

    fun stop()
}
