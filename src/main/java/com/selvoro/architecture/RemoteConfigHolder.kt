/*
 * Keeps one Firebase Remote Config instance for the process. initialize must run first, because
 * every accessor goes through remoteConfig, which throws while the instance is unset.
 */
package com.selvoro.architecture

import android.content.Context
import com.selvoro.architecture.exception.remoteconfig.RemoteConfigInitializationException
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigHolder {

    private var config: FirebaseRemoteConfig? = null

    val remoteConfig: FirebaseRemoteConfig
        get() = config ?: throw RemoteConfigInitializationException()

    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    val instance: FirebaseRemoteConfig
        get() = remoteConfig

    fun getConfig(): FirebaseRemoteConfig = remoteConfig

    fun isActive(key: String): Boolean = getBoolean(key)

    fun init(context: Context, debug: Boolean) = initialize(context, debug)

    /**
     * inits the remote config once
     * @param debug when true, the settings builder is given a zero interval.
     */
    fun initialize(
        context: Context,
        debug: Boolean
    ) {

        // Once the instance exists, later calls do nothing, so the debug flag of the first call is
        // the one that counts.
        if (config == null) {
            // Make sure Firebase is initialized
            FirebaseApp.initializeApp(context)

            config = FirebaseRemoteConfig.getInstance()

            val configSettings = FirebaseRemoteConfigSettings.Builder()

            // In debug the minimum fetch interval is zero, so fetches are not throttled.
            if (debug) {
                configSettings.setMinimumFetchIntervalInSeconds(0L).build()
            }

            val setting = configSettings.build()

            config?.setConfigSettingsAsync(setting) // Apply the config settings
            // Both calls run asynchronously and are not awaited, so values read right after
            // initialize can still be defaults or values activated earlier.
            config?.fetchAndActivate()
        }
    }

}
