/*
 * Lower-level contract that publishes a named, typed service with string attributes, or withdraws
 * it.
 */
package com.selvoro.globoid.network.services.server.nsd.service

import java.io.IOException

interface NSDService {
    @Throws(IOException::class)
    fun registerService(serviceName: String, serviceType: String, attributes: Map<String, String>)
    fun unregisterService()
}
