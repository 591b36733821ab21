package com.selvoro.globoid.network.services.discovery.smartview.service

import com.samsung.multiscreen.Service

/**
 * Wraps one Samsung application. Each connect replaces the previously configured application.
 */
interface SamsungApplication {

	var listener: SamsungApplicationListener?

	fun connect(service: Service)

	fun disconnect()
}
