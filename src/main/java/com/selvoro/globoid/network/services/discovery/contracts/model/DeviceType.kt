package com.selvoro.globoid.network.services.discovery.contracts.model

/**
 * How a TV was found: by Android NSD, as an LG webOS TV, through Samsung Smart View or by SSDP.
 */
enum class DeviceType {
    NSD,
    WEB_OS,
    SAMSUNG,
    SSDPDevice
}
