/*
 * Kinds of network link, each paired with a lowercase string label.
 */
package com.dortavik.multicontent.core.util

enum class ConnectionType(val value: String) {
    WIFI("wifi"),
    CELLULAR("cellular"),
    NONE("none")
}
