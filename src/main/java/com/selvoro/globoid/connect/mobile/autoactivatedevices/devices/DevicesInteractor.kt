/*
 * Connects a network discovery service to the screen's output. It starts and stops discovery
 * depending on which configurations exist, and it turns reported devices into list items for the
 * output. The service is built with this instance as its listener, so its callbacks come back
 * here. The last device list is cached so that a later request by ID can find the matching Device.
 * A received code goes to external user agent auth, and only a successful session is passed on to
 * the output. Until setOutput is called, output is null and every update or success is dropped by
 * the safe calls.
 */
package com.selvoro.globoid.connect.mobile.autoactivatedevices.devices

import android.content.Context
import android.net.nsd.NsdManager

import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentAuthImpl
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.mobile.autoactivatedevices.devices.list.DeviceListItem
import com.selvoro.globoid.connect.mobile.configuration.Configuration
import com.selvoro.globoid.network.services.discovery.NetworkDiscoveryService
import com.selvoro.globoid.network.services.discovery.NetworkDiscoveryServiceImpl
import com.selvoro.globoid.network.services.discovery.NetworkDiscoveryServiceListener
import com.selvoro.globoid.network.services.discovery.contracts.model.Device

class DevicesInteractor(
    private val context: Context,
    private val additionalParameters: Map<String, String>,
    nsdManager: NsdManager,
    private val configuration: Configuration
) : DevicesContracts.Interactor, NetworkDiscoveryServiceListener {
    /**
     * Created during construction with `this` as listener, so listener callbacks from the service
     * arrive on this instance.
     */
    private val _networkDiscoveryService: NetworkDiscoveryService = NetworkDiscoveryServiceImpl(context, nsdManager, this)
    /**
     * Last list the service reported. It stays empty until the first update, so requireDeviceCode
     * finds nothing before then.
     */
    private var _deviceList = emptyList<Device>()
    private var output: DevicesContracts.InteractorOutput? = null

    val networkDiscoveryService: NetworkDiscoveryService
        get() = _networkDiscoveryService

    /**
     * Builds a new auth object and result callback for each received code and passes
     * additionalParameters with the code.
     */
    private fun activateDevice(device: Device, code: String) {
        val externalUserAgentAuth = ExternalUserAgentAuthImpl(context)
        val result = object : ExternalUserAgentSessionResult() {
            override fun onSuccess() {
                getOutput()?.onActivateDeviceSuccess()
            }

            override fun onFailure(error: Throwable) {
            }

            override fun onCancel() {
            }
        }
        externalUserAgentAuth.autoActivateDevice(code, additionalParameters, result)
    }

    // Falls back through the known name properties, in order of preference
    private fun getDeviceName(device: Device): String {
        // `as String?` throws ClassCastException if a key is present but holds a non-String value;
        // a missing key gives null and moves to the next one.
        return (device.properties["deviceName"] as String?)
            ?: (device.properties["devicename.globoid.selvoro.com"] as String?)
            ?: (device.properties["friendlyName"] as String?)
            ?: ""
    }

    override fun getOutput(): DevicesContracts.InteractorOutput? {
        return output
    }

    override fun onCodeReceived(device: Device, code: String) {
        activateDevice(device, code)
    }

    override fun onDeviceListUpdated(deviceList: List<Device>) {
        _deviceList = deviceList
        // Each Device becomes an (id, name) item. An empty list is forwarded too, and the
        // presenter treats it as still loading.
        getOutput()?.onDeviceListUpdated(deviceList.map { DeviceListItem(it.id, getDeviceName(it)) })
    }

    /**
     * Only NSD discovery is restarted, using the same configuration. If nsdConfiguration is null,
     * nothing restarts.
     */
    override fun onNSDDiscoveryFailed() {
        configuration.nsdConfiguration?.apply {
            networkDiscoveryService.startNSDDiscovery(this)
        }
    }

    override fun requireDeviceCode(deviceID: String) {
        // First device with a matching ID wins. For an unknown ID, or before any list has arrived,
        // no code is requested.
        _deviceList.firstOrNull { it.id == deviceID }?.apply {
            networkDiscoveryService.requireDeviceCode(this)
        }
    }

    override fun setOutput(output: DevicesContracts.InteractorOutput?) {
        this.output = output
    }

    /**
     * Each mechanism starts only when its configuration is non-null. Both can run together, and
     * none runs if both are null.
     */
    override fun startDevicesDiscovery() {
        configuration.nsdConfiguration?.apply {
            networkDiscoveryService.startNSDDiscovery(this)
        }
        configuration.smartViewConfiguration?.apply {
            networkDiscoveryService.startSmartViewDiscovery(this)
        }
    }

    /**
     * Both stops are called on every call, including for a mechanism that was never started.
     */
    override fun stopDevicesDiscovery() {
        networkDiscoveryService.stopNSDDiscovery()
        networkDiscoveryService.stopSmartViewDiscovery()
    }
}
