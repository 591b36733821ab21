/*
 * Holds a service name and transport and turns them into a DNS-SD service type string.
 */
package com.selvoro.globoid.network.services.discovery.nsd.model

public data class NSDConfiguration(
    val name: String,
    val type: NSDType = NSDType.TCP
) {

    /**
     * For example, name "http" with TCP gives "_http._tcp".
     */
    fun description(): String {
        return when (type) {
            NSDType.TCP -> "_$name._tcp"
            NSDType.UDP -> "_$name._udp"
        }
    }
}
