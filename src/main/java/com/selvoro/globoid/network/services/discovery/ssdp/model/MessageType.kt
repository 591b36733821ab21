package com.selvoro.globoid.network.services.discovery.ssdp.model

/**
 * An SSDP message is either a device's NOTIFY announcement (NT header) or the 200 OK answer to an
 * M-SEARCH (ST header).
 */
enum class MessageType {
    NOTIFY,
    OK
}
