/*
 * Base type for fallback DNS resolvers: an OkHttp Dns that also exposes a name, which DnsHandler
 * uses when logging its failures.
 */
package com.selvoro.core.data.network

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

abstract class AlternativeDns : Dns {
    abstract val name: String
    
    @Throws(UnknownHostException::class)
    abstract override fun lookup(hostname: String): List<InetAddress>
}
