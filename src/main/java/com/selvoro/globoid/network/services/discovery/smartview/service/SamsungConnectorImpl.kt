/*
 * Tracks one connection attempt on a shared SamsungApplication and turns its messages into
 * SmartViewDevice objects for a SamsungConnectorListener. Creating it makes it the application's
 * listener. tryConnect marks the service as connecting, and the next connect notice moves it to
 * connected.
 */
package com.selvoro.globoid.network.services.discovery.smartview.service

import com.selvoro.globoid.network.services.discovery.smartview.model.SmartViewDevice
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Service

class SamsungConnectorImpl(private val application: SamsungApplication, private val listener: SamsungConnectorListener) : SamsungConnector,
	SamsungApplicationListener {

	/**
	 * Runs at construction, so the most recently created connector receives all application
	 * callbacks.
	 */
	init {
		application.listener = this
	}

	private var connectingService: Service? = null

	private var connectedService: Service? = null

	override fun tryConnect(service: Service) {
		connectingService = service
		application.connect(service)
	}

	override fun tryDisconnect() {
		application.disconnect()
	}

	override fun applicationDidConnect() {
		connectedService = connectingService
		connectingService = null
	}

	override fun applicationDidDisconnect() {

	}

	override fun applicationDidFail(error: Error?) {
		listener.connectorDidFail(error)
	}

	override fun applicationMessage(deviceMap: Map<String, String>) {
		// A pending service takes priority over the connected one. When neither is set, the
		// message is dropped.
		val device = connectingService ?: connectedService
		device?.let {
			val map = deviceMap.toMutableMap()
			// Overwrites any deviceName key that came in the message map.
			map["deviceName"] = it.name
			val smartViewDevice = SmartViewDevice(
				id = it.id,
				map
			)
			listener.onSmartViewMessageDevice(smartViewDevice)
		}
	}
}
