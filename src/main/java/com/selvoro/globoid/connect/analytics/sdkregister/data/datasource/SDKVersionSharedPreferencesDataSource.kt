/*
 * Persists the last registered SDK version under a single SharedPreferences key.
 */
package com.selvoro.globoid.connect.analytics.sdkregister.data.datasource

import android.content.SharedPreferences

/**
 * Changing this key string makes previously saved versions unreadable, so registration would be
 * sent again.
 */
private const val SDK_VERSION_KEY = "SDK_REGISTER_KEY"

class SDKVersionSharedPreferencesDataSource(
    private val sharedPreferences: SharedPreferences
) : SDKVersionLocalDataSource {

    override suspend fun get(): String? {
        return sharedPreferences.getString(SDK_VERSION_KEY, null)
    }

    override suspend fun set(version: String) {
        // apply() writes asynchronously and reports no failure to the caller.
        sharedPreferences.edit().putString(SDK_VERSION_KEY, version).apply()
    }
}
