/*
 * Turns each connectivity broadcast into a Boolean posted to a LiveData that Koin resolves by
 * name, so observers of that LiveData learn whether a network is connected.
 */
package com.selvoro.baseviews.internetConnection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class ConnectivityReceiver: BroadcastReceiver(), KoinComponent {

    private val connectionStatusLiveData: MutableLiveData<Boolean> by inject(named("CONNECTIVITY_LIVE_DATA"))

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing connectivity service and having no active network both count as offline
        // (false).
        val isConnectedToInternet = connectivityManager?.activeNetworkInfo?.isConnected ?: false
        connectionStatusLiveData.postValue(isConnectedToInternet)
    }
}
