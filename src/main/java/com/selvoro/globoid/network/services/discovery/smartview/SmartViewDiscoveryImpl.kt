/*
 * Connects the Samsung discovery and connection classes to the app's
 * SmartViewDeviceDiscoveryListener. beginDiscover starts the search. Each found or lost service
 * arrives in onDiscoverService, which keeps the latest service list and reports every device seen
 * so far. requireCode connects to the service whose id matches the chosen device, using a new
 * connector, and device messages come back through onSmartViewMessageDevice. The discovery object
 * and the SamsungApplication are each created once, lazily, and shared by later calls.
 */
package com.selvoro.globoid.network.services.discovery.smartview

import android.content.Context
import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.selvoro.globoid.network.services.discovery.smartview.model.SmartViewConfiguration
import com.selvoro.globoid.network.services.discovery.smartview.model.SmartViewDevice
import com.selvoro.globoid.network.services.discovery.smartview.service.SamsungApplication
import com.selvoro.globoid.network.services.discovery.smartview.service.SamsungApplicationImpl
import com.selvoro.globoid.network.services.discovery.smartview.service.SamsungConnectorImpl
import com.selvoro.globoid.network.services.discovery.smartview.service.SamsungConnectorListener
import com.selvoro.globoid.network.services.discovery.smartview.service.SamsungDiscovery
import com.selvoro.globoid.network.services.discovery.smartview.service.SamsungDiscoveryImpl
import com.selvoro.globoid.network.services.discovery.smartview.service.SamsungDiscoveryListener
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Service

class SmartViewDiscoveryImpl(
	val context: Context,
	private val configuration: SmartViewConfiguration,
	private val listener: SmartViewDeviceDiscoveryListener
) : SmartViewDiscovery, SamsungDiscoveryListener, SamsungConnectorListener {

	/**
	 * Created on first use and reports back to this object, so search results arrive in
	 * onDiscoverService.
	 */
	private val _samsungDiscovery: SamsungDiscovery by lazy {
		SamsungDiscoveryImpl(
			context = this.context,
			listener = this
		)
	}

	val samsungDiscovery: SamsungDiscovery
		get() = _samsungDiscovery

	/**
	 * One application wrapper is shared by every connector created here. Each new connector
	 * becomes its listener and replaces the previous one.
	 */
	private val _application: SamsungApplication by lazy {
		SamsungApplicationImpl(configuration)
	}

	val application: SamsungApplication
		get() = _application

	/**
	 * Latest raw service list from discovery. requireCode looks up services here by device id.
	 */
	private var availableService: List<Service> = emptyList()
	/**
	 * Devices reported so far. Entries are appended here and never removed, so a device whose
	 * service was lost is still in the list passed to the listener.
	 */
	private var discoveredDevices: List<Device> = emptyList()

	override fun beginDiscover() {
		samsungDiscovery.beginDiscover()
	}

	override fun onDiscoverService(availableService: List<Service>) {
		// Stored before filtering so that requireCode sees the current set. Example: with services
		// A and B, where A is already known, only B is added and the listener gets [A, B].
		this.availableService = availableService
		//filtering already known devices
		val filterServices = availableService.filter { service ->
			discoveredDevices.find { it.id == service.id } == null
		}
		//updating list of discovered devices
		filterServices.forEach { service ->
			discoveredDevices += SmartViewDevice(
				id = service.id,
				deviceMap = mutableMapOf("deviceName" to service.name)
			)
		}
		listener.onSmartViewDiscoverDevices(discoveredDevices)
	}

	override fun onSmartViewMessageDevice(device: Device) {
		listener.onSmartViewReceivedDeviceMessage(device)
	}

	override fun requireCode(device: Device) {
		// A device with no matching live service is ignored, so no connection is attempted and no
		// callback fires.
		availableService.find { it.id == device.id }?.let {
			val connector = SamsungConnectorImpl(application, this)
			connector.tryConnect(it)
		}
	}

	override fun stopDiscover() {
		// A fresh connector is made only to disconnect the shared application. Creating it also
		// makes it the application's listener.
		val connector = SamsungConnectorImpl(application, this)
		connector.tryDisconnect()
		samsungDiscovery.stopDiscover()
	}

	override fun connectorDidFail(error: Error?) {

	}
}
