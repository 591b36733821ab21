/*
 * Labels the current connection. The label is null when connectivity state cannot be read and
 * "offline" when the active network is not connected; otherwise it is ethernet, wifi, or a mobile
 * generation of 2g, 3g or 4g, with unknown as the fallback. getConnectionType checks isConnected
 * first, then getConnectivityType takes the capabilities path because isModernApi returns true.
 * Both the capabilities path and the NetworkInfo path leave mobile classification to
 * getMobileNetworkType, which maps TelephonyManager codes.
 */
package com.selvoro.video.player.util

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

internal class NetworkInfoHelper(private val context: Context) {
    /**
     * Resolved once, on first use. If the service is unavailable it stays null, and every query
     * below then falls back.
     */
    private val connectivityManagerLazy: ConnectivityManager? by lazy { context.fetchConnectivityManager() }

    // TelephonyManager network type codes grouped by generation
    private val twoGNetworkTypes = listOf(1, 2, 4, 7, 11)
    private val threeGNetworkTypes = listOf(3, 5, 6, 8, 9, 10, 12, 14, 15)

    private fun Context.fetchConnectivityManager(): ConnectivityManager? {
        return getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    private fun getConnectivityManager() = connectivityManagerLazy

    private fun getMobileNetworkType(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        var type = "unknown"
        telephonyManager?.run {
            // Any code outside both lists that is not LTE leaves the value as unknown.
            when (networkType) {
                in twoGNetworkTypes -> type = "2g"
                in threeGNetworkTypes -> type = "3g"
                TelephonyManager.NETWORK_TYPE_LTE -> type = "4g"
            }
        }
        return type
    }

    private fun getConnectivityType(): String {
        val connectionType = when {
            isModernApi() -> getTransportType()
            !isModernApi() -> getLegacyConnectionType()
            else -> throw NoWhenBranchMatchedException()
        }
        return connectionType
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun getTransportType(): String {
        var type: String? = null
        // If the manager, the active network or its capabilities is missing, type stays null and
        // is reported as unknown.
        getConnectivityManager()?.getNetworkCapabilities(
            getConnectivityManager()?.activeNetwork
        )?.run {
            type = when {
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                else -> getMobileNetworkType()
            }
        }
        return type ?: "unknown"
    }

    fun getConnectionType(): String? {
        return when (isConnected()) {
            true -> getConnectivityType()
            false -> "offline"
            else -> null
        }
    }

    /**
     * Returns null rather than false when there is no manager or no active network info;
     * getConnectionType turns that null into a null label.
     */
    fun isConnected() : Boolean? {
        getConnectivityManager()?.activeNetworkInfo?.run {
            return isConnected
        }
        return null
    }

    private fun getLegacyConnectionType(): String {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.run {
            val networkType: Int? = activeNetworkInfo?.type
            return when {
                networkType == ConnectivityManager.TYPE_ETHERNET -> "ethernet"
                networkType == ConnectivityManager.TYPE_WIFI -> "wifi"
                else -> getMobileNetworkType()
            }
        }
        return "unknown"
    }

    private fun isModernApi() = true
}
