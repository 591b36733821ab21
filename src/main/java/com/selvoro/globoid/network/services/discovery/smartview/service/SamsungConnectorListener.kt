/*
 * Callbacks from a connector to its owner: connection failures and devices built from received
 * messages.
 */
package com.selvoro.globoid.network.services.discovery.smartview.service

import com.selvoro.globoid.network.services.discovery.contracts.model.Device
import com.samsung.multiscreen.Error

interface SamsungConnectorListener {
	fun connectorDidFail(error: Error?)
	fun onSmartViewMessageDevice(device: Device)
}
