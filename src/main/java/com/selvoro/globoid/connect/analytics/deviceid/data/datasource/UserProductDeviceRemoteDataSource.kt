/*
 * Contract for sending the device ID to a remote service; set returns no result.
 */
package com.selvoro.globoid.connect.analytics.deviceid.data.datasource

interface UserProductDeviceRemoteDataSource {
    suspend fun set(deviceId: String)
}
