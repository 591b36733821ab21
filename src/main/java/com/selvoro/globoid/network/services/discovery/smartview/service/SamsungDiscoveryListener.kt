/*
 * Callback that receives the full current list of discovered Smart View services.
 */
package com.selvoro.globoid.network.services.discovery.smartview.service

import com.samsung.multiscreen.Service

interface SamsungDiscoveryListener {
	fun onDiscoverService(availableDevices: List<Service>)
}
