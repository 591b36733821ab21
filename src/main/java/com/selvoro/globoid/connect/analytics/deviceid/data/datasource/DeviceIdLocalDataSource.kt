/*
 * Contract for reading and storing the device ID locally; get may return null, so callers must
 * handle an unset ID.
 */
package com.selvoro.globoid.connect.analytics.deviceid.data.datasource

interface DeviceIdLocalDataSource {
    suspend fun get(): String?
    suspend fun set(deviceId: String)
}
