/*
 * Labels network connection kinds, each carrying a lowercase string value.
 */
package com.selvoro.core.googletagmanager.utils

enum class ConnectionType(
    val value: String,
) {
    WIFI("wifi"),
    CELLULAR("cellular"),
    NONE("no connection"),
}
