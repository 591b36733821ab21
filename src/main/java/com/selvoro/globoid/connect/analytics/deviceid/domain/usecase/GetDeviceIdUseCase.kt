/*
 * Returns a device id that stays the same across calls. It reads the id from a local data source
 * and, only when none is stored, generates one and saves it before returning it. The default
 * wiring uses random UUIDs and a private preferences file named by Constants.
 */
package com.selvoro.globoid.connect.analytics.deviceid.domain.usecase

import android.content.Context

import com.selvoro.globoid.connect.analytics.deviceid.data.datasource.DeviceIdLocalDataSource
import com.selvoro.globoid.connect.analytics.deviceid.data.datasource.DeviceIdSharedPreferencesDataSource
import com.selvoro.globoid.connect.analytics.deviceid.domain.Constants
import com.selvoro.globoid.connect.analytics.deviceid.domain.DeviceIdGenerator
import com.selvoro.globoid.connect.analytics.deviceid.domain.UUIDGenerator

class GetDeviceIdUseCase(
    context: Context,
    private val deviceIdGenerator: DeviceIdGenerator = UUIDGenerator(),
    private val deviceIdDataSource: DeviceIdLocalDataSource = DeviceIdSharedPreferencesDataSource(
        context.getSharedPreferences(Constants.DEVICE_ID_SHARED_PREFERENCES, Context.MODE_PRIVATE)
    )
) {
    suspend operator fun invoke(): String {
        val deviceId = deviceIdDataSource.get()
        return if (deviceId != null) {
            deviceId
        } else {
            val newDeviceId = deviceIdGenerator.generate()
            // The id is stored before it is returned, so the next call reads it instead of
            // generating another.
            deviceIdDataSource.set(newDeviceId)
            newDeviceId
        }
    }
}
