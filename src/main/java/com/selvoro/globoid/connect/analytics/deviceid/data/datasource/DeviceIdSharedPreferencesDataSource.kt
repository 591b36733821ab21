/*
 * Keeps the device ID in SharedPreferences under one fixed key, and get returns null until set has
 * stored a value.
 */
package com.selvoro.globoid.connect.analytics.deviceid.data.datasource

import android.content.SharedPreferences

private const val DEVICE_ID_KEY = "DEVICE ID KEY"

internal class DeviceIdSharedPreferencesDataSource(
    private val sharedPreferences: SharedPreferences
) : DeviceIdLocalDataSource {

    override suspend fun get(): String? =
        sharedPreferences.getString(DEVICE_ID_KEY, null)

    override suspend fun set(deviceId: String) {
        // apply persists asynchronously but updates the in-memory value at once, so a later get
        // already sees it.
        sharedPreferences.edit().putString(DEVICE_ID_KEY, deviceId).apply()
    }
}
