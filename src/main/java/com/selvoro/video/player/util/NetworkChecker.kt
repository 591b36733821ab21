/*
 * Reports whether the active network declares the internet capability. ConnectivityManager is
 * looked up lazily on the first call. A missing service, no active network or no capabilities all
 * count as disconnected. The capability is declared, not validated.
 */
package com.selvoro.video.player.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkChecker(private val context: Context) {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    fun isConnected() = hasInternetAccess()

    private fun hasInternetAccess(): Boolean {
        return connectivityManager?.activeNetwork?.let { network ->
            connectivityManager?.getNetworkCapabilities(network)
        }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
