/*
 * Reports whether the active network uses Wi-Fi, cellular data, or neither, based on
 * ConnectivityManager's network capabilities.
 */
package com.selvoro.googletagmanager.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * If the service, the active network or its capabilities is missing, the result is NONE rather
 * than an error.
 */
fun getConnectionType(context: Context): ConnectionType {
    val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as? ConnectivityManager ?: return ConnectionType.NONE

    val network = connectivityManager.activeNetwork ?: return ConnectionType.NONE
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return ConnectionType.NONE

    // Wi-Fi is checked first, so a network reporting both transports counts as WIFI. Any other
    // transport, such as Ethernet, falls to NONE.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE_DATA
        else -> ConnectionType.NONE
    }
}
