/*
 * Contract for starting and ending a connection to one Smart View service.
 */
package com.selvoro.globoid.network.services.discovery.smartview.service

import com.samsung.multiscreen.Service

interface SamsungConnector {

	fun tryConnect(service: Service)

	fun tryDisconnect()

}
