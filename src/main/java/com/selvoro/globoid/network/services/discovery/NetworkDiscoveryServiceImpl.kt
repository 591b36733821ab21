/*
 * Puts four discovery back ends behind one object. Each start call builds a new back end with this
 * object as its listener. When a back end reports devices, that protocol's list is replaced and
 * the merged list is pushed to the outer listener. Codes reach the outer listener only when a
 * device's properties hold a userCode string. That happens either right away on request or, for
 * Samsung devices, after the Smart View service returns a device message. Stop calls act on the
 * most recent back end and do nothing if start was never called.
 */
package com.selvoro.globoid.network.services.discovery

import android.content.Context
import android.net.nsd.NsdManager
import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.contracts.model.DeviceType
import com.selvoro.globoid.network.services.discovery.nsd.model.NSDConfiguration
import com.selvoro.globoid.network.services.discovery.nsd.service.NSDService
import com.selvoro.globoid.network.services.discovery.nsd.service.NSDServiceImpl
import com.selvoro.globoid.network.services.discovery.nsd.service.NSDServiceListener
import com.selvoro.globoid.network.services.discovery.smartview.SmartViewDeviceDiscoveryListener
import com.selvoro.globoid.network.services.discovery.smartview.SmartViewDiscovery
import com.selvoro.globoid.network.services.discovery.smartview.SmartViewDiscoveryImpl
import com.selvoro.globoid.network.services.discovery.smartview.model.SmartViewConfiguration
import com.selvoro.globoid.network.services.discovery.ssdp.SSDPDeviceDiscovery
import com.selvoro.globoid.network.services.discovery.ssdp.SSDPDeviceDiscoveryImpl
import com.selvoro.globoid.network.services.discovery.ssdp.SSDPDeviceDiscoveryListener
import com.selvoro.globoid.network.services.discovery.ssdp.model.SSDPConfiguration
import com.selvoro.globoid.network.services.discovery.webos.WebOSDeviceDiscoveryListener
import com.selvoro.globoid.network.services.discovery.webos.WebOSDeviceService
import com.selvoro.globoid.network.services.discovery.webos.WebOSDeviceServiceImpl
import com.selvoro.globoid.network.services.discovery.webos.model.LGConfiguration

class NetworkDiscoveryServiceImpl(
    var context: Context,
    var nsdManager: NsdManager,
    private val networkDiscoveryServiceListener: NetworkDiscoveryServiceListener
) : NSDServiceListener.External, SSDPDeviceDiscoveryListener, NetworkDiscoveryService, SmartViewDeviceDiscoveryListener, WebOSDeviceDiscoveryListener {

    /**
     * Each back end stays null until its start method runs and is replaced, not reused, on every
     * later start; code in the module can read it, but only this class sets it.
     */
    internal var nsdService: NSDService? = null
        private set
    internal var ssdpService: SSDPDeviceDiscovery? = null
        private set
    internal var smartViewService: SmartViewDiscovery? = null
        private set
    internal var webOSService: WebOSDeviceService? = null
        private set

    /**
     * Latest devices per protocol, each replaced whole by its own callback, so one protocol's
     * update never erases another protocol's devices.
     */
    private var nsdDeviceList = emptyList<Device>()
    private var ssdpDeviceList = emptyList<Device>()
    private var smartViewDeviceList = emptyList<Device>()
    private var webOSDeviceList = emptyList<Device>()

    /**
     * Builds a new list on each call in the fixed order SSDP, NSD, Smart View, webOS, with no
     * removal of duplicates; for example, 2 SSDP devices and 1 NSD device give 3 items with the
     * SSDP ones first.
     */
    private fun getJoinedList() = arrayListOf<Device>().apply {
        addAll(ssdpDeviceList)
        addAll(nsdDeviceList)
        addAll(smartViewDeviceList)
        addAll(webOSDeviceList)
    }

    /**
     * Evaluates to null and notifies nobody when userCode is absent or null; a non-String value
     * there makes the cast throw ClassCastException.
     */
    private fun onCodeReceived(device: Device) = (device.properties["userCode"] as String?)?.let { code ->
        networkDiscoveryServiceListener.onCodeReceived(device, code)
    }

    // NSDServiceListener.External
    override fun onNSDDevicesUpdated(devices: List<Device>) {
        // Stored before joining so the merged list already contains this update.
        nsdDeviceList = devices
        networkDiscoveryServiceListener.onDeviceListUpdated(getJoinedList())
    }
    override fun onNSDDiscoveryFailed() {
        networkDiscoveryServiceListener.onNSDDiscoveryFailed()
    }
    override fun onError(error: Error) {
        TODO("Not yet implemented")
    }

    // SSDPDeviceDiscoveryListener
    override fun onSSDPDiscoverDevices(devices: List<Device>) {
        ssdpDeviceList = devices
        networkDiscoveryServiceListener.onDeviceListUpdated(getJoinedList())
    }

    // NetworkDiscoveryService
    override fun startNSDDiscovery(nsdConfiguration: NSDConfiguration) {
        // A new NSDServiceImpl is made on every start, so after two starts stopNSDDiscovery only
        // reaches the second instance.
        nsdService = NSDServiceImpl(nsdManager, this)
        nsdService?.startDiscovery(nsdConfiguration.description())
    }
    override fun stopNSDDiscovery() {
        nsdService?.stopDiscovery()
    }
    override fun startSSDPiscovery(ssdpConfiguration: SSDPConfiguration) {
        ssdpService = SSDPDeviceDiscoveryImpl(context, this)
        ssdpService?.beginDiscover(ssdpConfiguration)
    }
    override fun stopSSDPiscovery() {
        ssdpService?.stopDiscover()
    }

    // SmartViewDeviceDiscoveryListener
    override fun onSmartViewDiscoverDevices(devices: List<Device>) {
        smartViewDeviceList = devices
        networkDiscoveryServiceListener.onDeviceListUpdated(getJoinedList())
    }

    override fun onSmartViewReceivedDeviceMessage(device: Device) {
        onCodeReceived(device)
    }

    // NetworkDiscoveryService
    override fun startSmartViewDiscovery(smartViewConfiguration: SmartViewConfiguration) {
        // Smart View receives its configuration at construction, while NSD and SSDP receive theirs
        // in the start call.
        smartViewService = SmartViewDiscoveryImpl(context, smartViewConfiguration, this)
        smartViewService?.beginDiscover()
    }

    override fun stopSmartViewDiscovery() {
        smartViewService?.stopDiscover()
    }

    // WebOSDeviceDiscoveryListener
    override fun onWebOSDiscoverDevices(devices: List<Device>) {
        webOSDeviceList = devices
        networkDiscoveryServiceListener.onDeviceListUpdated(getJoinedList())
    }
    // NetworkDiscoveryService
    override fun startWebOSViewDiscovery(lgConfiguration: LGConfiguration) {
        webOSService = WebOSDeviceServiceImpl(context, lgConfiguration, this)
        webOSService?.beginDiscover()
    }
    override fun stopWebOSViewDiscovery() {
        webOSService?.stopDiscover()
    }

    // NetworkDiscoveryService
    override fun requireDeviceCode(device: Device) {
        // NSD, webOS and SSDP devices already carry the code in their properties, so it is
        // reported at once; Samsung devices need a request to Smart View, whose reply comes back
        // through onSmartViewReceivedDeviceMessage; other types are ignored.
        when (device.type) {
            DeviceType.NSD -> onCodeReceived(device)
            DeviceType.WEB_OS -> onCodeReceived(device)
            // Does nothing if Smart View discovery has not been started.
            DeviceType.SAMSUNG -> smartViewService?.requireCode(device)
            DeviceType.SSDPDevice -> onCodeReceived(device)
            else -> {}
        }
    }
}
