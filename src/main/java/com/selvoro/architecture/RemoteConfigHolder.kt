package com.selvoro.architecture

import android.content.Context
import com.selvoro.architecture.exception.remoteconfig.RemoteConfigInitializationException
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.a_2

object RemoteConfigHolder {

    private var config: a_2? = null

    /**
     * Throws RemoteConfigInitializationException until initialize has run.
     */
    val remoteConfig: a_2
        get() = config ?: throw RemoteConfigInitializationException()

    /**
     * Goes through remoteConfig, so it throws the same way before initialize.
     */
    fun getBoolean(key: String): Boolean = remoteConfig.k(key)

    /**
     * inits the remote config once
     * @param debug when true, the settings builder is given a zero interval.
     */
    fun initialize(
        context: Context,
        debug: Boolean
    ) {

        // Only the first call sets anything up; later calls return without changes, whatever debug
        // is.
        if (config == null) {
            // Make sure Firebase is initialized
            FirebaseApp.r(context)

            config = a_2.m()

            val configSettings = yd.k.b_2()

            if (debug) {
                configSettings.e(0L).c()
            }

            val setting = configSettings.c()

            config?.x(setting) // Apply the config settings
            config?.i()
        }
    }

}
