/*
 * Keeps a buffer of SSDP receivers fed by the service's callbacks, filtered by the configured
 * search target, and turns it into a device list for the listener. NOTIFY alive or update messages
 * and OK replies store a receiver only when its expiration is later than the stored one, while
 * byebye removes it. Each change, and a 20-second loop while searching, drops expired entries and
 * republishes. beginDiscover must run before callbacks arrive, since onDiscoverReceiver reads the
 * lateinit configuration.
 */
package com.selvoro.globoid.network.services.discovery.ssdp

import android.content.Context
import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.ssdp.model.MessageType
import com.selvoro.globoid.network.services.discovery.ssdp.model.Receiver
import com.selvoro.globoid.network.services.discovery.ssdp.model.SSDPConfiguration
import com.selvoro.globoid.network.services.discovery.ssdp.model.SSDPDevice
import com.selvoro.globoid.network.services.discovery.ssdp.service.SSDPService
import com.selvoro.globoid.network.services.discovery.ssdp.service.SSDPServiceImpl
import com.selvoro.globoid.network.services.discovery.ssdp.service.SSDPServiceListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

internal class SSDPDeviceDiscoveryImpl(
    private val context: Context,
    private val listener: SSDPDeviceDiscoveryListener,
) : SSDPDeviceDiscovery, SSDPServiceListener {

    private lateinit var ssdpConfiguration: SSDPConfiguration
    private var _receiversBuffer: List<Receiver> = listOf()
    val receiversBuffer: List<Receiver>
        get() = _receiversBuffer

    private var discoveredDevices: List<Device> = listOf()

    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Default)
    }

    private val _ssdpService: SSDPService by lazy {
        SSDPServiceImpl(context.applicationContext, this)
    }

    /**
     * The loop starts at construction, before beginDiscover, but republishes only while the
     * service reports it is searching.
     */
    init {
        scope.launch {
            updateDiscoveredDevices()
        }
    }

    val ssdpService: SSDPService
        get() = _ssdpService

    override fun beginDiscover(ssdpConfiguration: SSDPConfiguration) {
        this.ssdpConfiguration = ssdpConfiguration
        ssdpService.startSearching(ssdpConfiguration)
    }
    override fun onDiscoverReceiver(receiver: Receiver) {
        // "ssdp:all" accepts every receiver; any other target must contain the receiver's service
        // type as a substring.
        if (ssdpConfiguration.searchTarget != "ssdp:all" && !ssdpConfiguration.searchTarget.contains(receiver.serviceType)) {
            return
        }

        when (receiver.messageType) {
            MessageType.NOTIFY -> {
                when (receiver.serviceSubType) {
                    "ssdp:byebye" -> removeReceiver(receiver)
                    "ssdp:update", "ssdp:alive" -> processReceiver(receiver)
                }
            }
            MessageType.OK -> processReceiver(receiver)
            else -> {}
        }
    }

    @Synchronized
    private fun processReceiver(receiver: Receiver) {
        // An unknown id counts as expiration 0, so a new receiver with a positive expiration is
        // always stored.
        val actualReceiver = receiversBuffer.firstOrNull { it.id == receiver.id }
        val actualExpirationDate = actualReceiver?.expirationDate ?: 0L
        // With a stored expiration of 1000, an expiration of 1500 replaces the entry and moves it
        // to the front, while 900 or 1000 is ignored.
        if (actualExpirationDate < receiver.expirationDate) {
            _receiversBuffer = listOf(receiver) + receiversBuffer.filter { it.id != receiver.id }
            performUpdateDevices()
        }
    }

    @Synchronized
    private fun removeReceiver(receiver: Receiver) {
        _receiversBuffer = receiversBuffer.filter { it.id != receiver.id }
        performUpdateDevices()
    }

    private fun performUpdateDevices() {
        val currentTime = Date().time
        // Expiration dates are compared with epoch milliseconds, so any entry at or before now is
        // dropped.
        _receiversBuffer = _receiversBuffer.filter { session -> session.expirationDate > currentTime }
        discoveredDevices = _receiversBuffer.map { SSDPDevice(it) }
        // The listener runs on whichever thread made the change, either a service callback or the
        // Default dispatcher loop.
        listener.onSSDPDiscoverDevices(discoveredDevices)
    }

    override fun stopDiscover() {
        // The update loop keeps running after this but skips its work until searching resumes.
        ssdpService.stopSearching()
    }

    @Suppress("InfiniteLoopStatement")
    private suspend fun updateDiscoveredDevices() {
        while (true) {
            if (ssdpService.isSearching()) {
                performUpdateDevices()
            }
            delay(20000L)
        }
    }
}
