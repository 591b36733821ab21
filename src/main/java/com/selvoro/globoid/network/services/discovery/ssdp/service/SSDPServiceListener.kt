/*
 * Called with each receiver parsed from a discovery response.
 */
package com.selvoro.globoid.network.services.discovery.ssdp.service

import com.selvoro.globoid.network.services.discovery.ssdp.model.Receiver

interface SSDPServiceListener {

    fun onDiscoverReceiver(receiver: Receiver)
}
