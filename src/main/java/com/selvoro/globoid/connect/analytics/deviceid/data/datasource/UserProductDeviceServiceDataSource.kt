/*
 * Sends the device ID to the remote device service together with the current user's GloboID and
 * the configured product name, tagged as an Android mobile device.
 */
package com.selvoro.globoid.connect.analytics.deviceid.data.datasource

import com.selvoro.globoid.connect.account.domain.usecase.GetGloboIdUseCase
import com.selvoro.globoid.connect.analytics.deviceid.data.model.DeviceIdRequest
import com.selvoro.globoid.connect.analytics.deviceid.data.service.UserProductDeviceService
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance

internal class UserProductDeviceServiceDataSource(
    private val userProductDeviceService: UserProductDeviceService,
    private val getGloboId: GetGloboIdUseCase
) : UserProductDeviceRemoteDataSource {
    override suspend fun set(deviceId: String) {
        // When no GloboID is available, the method returns silently and no request is made.
        val globoid = getGloboId.invoke() ?: return
        // Read on each call, so the product name reflects the settings current at send time.
        val productName = GloboIdSettingsInstance.getGloboIdSettings().productSettings.productName
        userProductDeviceService.sendDeviceId(
            DeviceIdRequest(
                deviceId = deviceId,
                globoId = globoid,
                product = productName,
                deviceType = "Android mobile"
            )
        )
    }
}
