/*
 * Classifies the active network as Wi-Fi, cellular or none from its transport capabilities. A
 * missing connectivity service, no active network or no capabilities all yield NONE.
 */
package com.dortavik.multicontent.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
fun getConnectionType(context: Context): ConnectionType {
    val cm =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return ConnectionType.NONE

    val network = cm.activeNetwork ?: return ConnectionType.NONE
    val nc = cm.getNetworkCapabilities(network) ?: return ConnectionType.NONE

    // Wi-Fi is checked first, so a network with both transports reports WIFI; other transports
    // fall to NONE.
    return when {
        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
            ConnectionType.WIFI
        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
            ConnectionType.CELLULAR
        else ->
            ConnectionType.NONE
    }
}
