/*
 * Starts and stops a search for webOS TVs on the network.
 */
package com.selvoro.globoid.network.services.discovery.webos

interface WebOSDeviceService {

    fun beginDiscover()

    fun stopDiscover()
}
