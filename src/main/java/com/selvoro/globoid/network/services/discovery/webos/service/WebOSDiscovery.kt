package com.selvoro.globoid.network.services.discovery.webos.service

/**
 * Discovery runs between a beginDiscover call and its matching stopDiscover call.
 */
interface WebOSDiscovery {

    /**
     * Call this method when you want begin your Discovery service
     */
    fun beginDiscover()

    /**
     * Call this method when you want stop your Discovery service
     */
    fun stopDiscover()
}
