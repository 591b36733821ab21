/*
 * Starts and stops Smart View discovery and requests a code from one device.
 */
package com.selvoro.globoid.network.services.discovery.smartview

import com.selvoro.globoid.network.services.discovery.contracts.model.Device

interface SmartViewDiscovery {

    fun requireCode(device: Device)

    fun beginDiscover()

    fun stopDiscover()
}
