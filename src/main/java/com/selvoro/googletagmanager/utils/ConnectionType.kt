/*
 * Result categories for getConnectionType, where NONE also covers transports other than Wi-Fi and
 * cellular.
 */
package com.selvoro.googletagmanager.utils

enum class ConnectionType {
    WIFI,
    MOBILE_DATA,
    NONE
}
