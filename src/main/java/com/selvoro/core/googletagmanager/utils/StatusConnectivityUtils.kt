/*
 * Classifies the active network by its transport, returning NONE when the connectivity service,
 * the active network or its capabilities are unavailable.
 */
package com.selvoro.core.googletagmanager.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal fun getConnectionType(context: Context): ConnectionType {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    if (connectivityManager != null) {
        val network = connectivityManager.activeNetwork ?: return ConnectionType.NONE
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return ConnectionType.NONE
        // Wi-Fi is checked first, so a network reporting both transports counts as WIFI; other
        // transports, such as Ethernet, fall back to NONE.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR
            else -> ConnectionType.NONE
        }
    }
    return ConnectionType.NONE
}
