/*
 * Sends an SDK registration request at most once per successfully registered SDK version, using a
 * preferences cache to skip versions already recorded. It reads the device id and global settings,
 * builds the request, and stores the version only after the service reports success.
 */
package com.selvoro.globoid.connect.analytics.sdkregister.data.datasource

import com.selvoro.globoid.connect.analytics.deviceid.domain.usecase.GetDeviceIdUseCase
import com.selvoro.globoid.connect.analytics.sdkregister.data.model.SDKRegisterRequest
import com.selvoro.globoid.connect.analytics.sdkregister.data.service.SDKRegisterService
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance

internal class SDKRegisterServiceDataSource(
    private val sdkRegisterService: SDKRegisterService,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val cache: SDKVersionSharedPreferencesDataSource
) : SDKRegisterRemoteDataSource {

    override suspend fun set(sdkVersion: String) {
        // Returns early when the cached version equals the requested one; a null cache never
        // matches, so a first run always sends.
        if (cache.get() == sdkVersion) return

        val deviceId = getDeviceIdUseCase.invoke()
        val appVersion = GloboIdSettingsInstance.globoIdSettings.productSettings.productName
        val clientID = GloboIdSettingsInstance.globoIdSettings.clientID
        val request = SDKRegisterRequest(
            sdkVersion = sdkVersion,
            platform = "Android mobile",
            appVersion = appVersion,
            appClientID = clientID,
            deviceID = deviceId
        )

        // The version is cached only on success, so a failed send is retried on the next call:
        // with "1.0" cached, set("1.1") failing leaves "1.0" stored.
        val isSuccess = sdkRegisterService.sendSDKInitializationRegister(request)
        if(isSuccess.not()) {
            return
        }
        cache.set(sdkVersion)
    }
}
