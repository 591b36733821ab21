/*
 * Callbacks through which the application wrapper reports connection, failure, disconnection and
 * parsed message maps.
 */
package com.selvoro.globoid.network.services.discovery.smartview.service

import com.samsung.multiscreen.Error

interface SamsungApplicationListener {
	fun applicationDidConnect()
	fun applicationDidFail(error: Error?)
	fun applicationDidDisconnect()
	fun applicationMessage(deviceMap: Map<String, String>)
}
