package com.selvoro.globoid.network.services.discovery.nsd.model

/**
 * Transport protocol of an NSD service type.
 */
enum class NSDType {
    TCP, UDP
}
