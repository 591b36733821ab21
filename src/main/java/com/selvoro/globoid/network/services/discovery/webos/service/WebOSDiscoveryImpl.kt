/*
 * Drives the Connect SDK's DiscoveryManager singleton to find WebOS TVs over SSDP and reports the
 * device list to a WebOSDiscoveryListener. init configures the manager and starts it right away.
 * beginDiscover hands the listener the current list. stopDiscover runs on a background thread: it
 * empties the list, reporting each removal, then stops the manager and restarts it if a discovery
 * failure asked for that. restartAfterStop is the state shared between onDiscoveryFailed and that
 * background work.
 */
package com.selvoro.globoid.network.services.discovery.webos.service

import android.content.Context
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.command.ServiceCommandError
import com.selvoro.globoid.network.services.discovery.webos.model.WebOSServiceDevice
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.CapabilityFilter
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider

internal class WebOSDiscoveryImpl(context: Context, private val listener: WebOSDiscoveryListener ) : WebOSDiscovery,
    DiscoveryManagerListener {

    /**
     * A failure with this code leaves discovery stopped. Any other code, or no error at all, leads
     * to a restart.
     */
    private val NO_CONNECTION_ERROR_CODE: Int = - 424
    private val discoveryManager: DiscoveryManager
    /**
     * The background task in stopDiscover changes this list, and beginDiscover passes this same
     * instance to the listener, not a copy.
     */
    private var availableServiceDevices: MutableList<WebOSServiceDevice> = mutableListOf()
    @Volatile
    private var restartAfterStop: Boolean = false

    init {
        // The application context is used because it outlives any Activity context handed in.
        DiscoveryManager.init(context.applicationContext)
        discoveryManager = DiscoveryManager.getInstance()
        discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON)
        discoveryManager.addListener(this)
        discoveryManager.setCapabilityFilters(listOf(CapabilityFilter("WebAppLauncher.Message.Receive.JSON", "WebAppLauncher.Message.Receive")))
        discoveryManager.registerDeviceService(WebOSTVService::class.java, SSDPDiscoveryProvider::class.java)
        // Scanning starts as soon as this object is built, so the service registration and filters
        // must come first.
        discoveryManager.start()
    }

    override fun beginDiscover() {
        listener.onDiscoverDevices(this.availableServiceDevices);
    }

    override fun stopDiscover() {
        ThreadingManager.default.runOnBackground {
            // Iterate over a copy so removing from the list does not break the iteration
            this.availableServiceDevices.toList().forEachIndexed { index, device ->
                availableServiceDevices.remove(device)
                listener.onDeviceRemoved(device)
            }
            discoveryManager.stop()
            // The flag is checked after stop, so any restart happens in the same background task.
            // The beginDiscover that follows then reports the list that was just emptied.
            if (restartAfterStop) {
                restartAfterStop = false
                discoveryManager.start()
                beginDiscover()
            }
        }
    }

    fun onDeviceUpdated(manager: DiscoveryManager?, connectSdkDevice: ConnectableDevice?) {

    }

    override fun onDeviceAdded(
        manager: DiscoveryManager?,
        connectSdkDevice: ConnectableDevice?
    ) {
    }

    override fun onDeviceRemoved(
        manager: DiscoveryManager?,
        connectSdkDevice: ConnectableDevice?
    ) {
    }

    override fun onDiscoveryFailed(
        manager: DiscoveryManager?,
        error: ServiceCommandError?
    ) {

        // stopDiscover only schedules its work, so the restart runs at the end of that work,
        // after the list is emptied and the manager is stopped.
        val errorCode: Int? = error?.code
        // Tracing the flag: code -424 gives false and discovery stays stopped; code 500 gives
        // true; a null error also gives true.
        restartAfterStop = errorCode == null || errorCode != NO_CONNECTION_ERROR_CODE
        stopDiscover()
    }
}
