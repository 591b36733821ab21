/*
 * Builds the default SDK registration chain and starts the registration on an IO coroutine when
 * invoked. The chain is a service over the provided HTTP client, a device id use case and a
 * private SharedPreferences store. The context is used only to build that default chain and is not
 * kept.
 */
package com.selvoro.globoid.connect.analytics.sdkregister.domain.usecase

import android.content.Context
import android.content.SharedPreferences
import com.selvoro.globoid.connect.analytics.deviceid.domain.usecase.GetDeviceIdUseCase
import com.selvoro.globoid.connect.analytics.sdkregister.data.datasource.SDKRegisterRemoteDataSource
import com.selvoro.globoid.connect.analytics.sdkregister.data.datasource.SDKRegisterServiceDataSource
import com.selvoro.globoid.connect.analytics.sdkregister.data.datasource.SDKVersionSharedPreferencesDataSource
import com.selvoro.globoid.connect.analytics.sdkregister.data.service.SDKRegisterService
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

const val SDK_VERSION_SHARED_PREFERENCES = "SDK_VERSION_SHARED_PREFERENCES"

internal class SendSDKRegisterUseCase (
    context: Context,
    private val sdkRegisterDataSource: SDKRegisterRemoteDataSource = run {
        val httpClient = HttpClientProvider.provideHttpClient()
        val sdkRegisterService = SDKRegisterService(httpClient)
        val getDeviceIdUseCase = GetDeviceIdUseCase(context)

        val sdkVersionSharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                SDK_VERSION_SHARED_PREFERENCES,
                Context.MODE_PRIVATE
            )

        val sdkVersionSharedPreferencesDataSource = SDKVersionSharedPreferencesDataSource(sdkVersionSharedPreferences)

        SDKRegisterServiceDataSource(
            sdkRegisterService,
            getDeviceIdUseCase,
            sdkVersionSharedPreferencesDataSource
        )
    }
) {
    operator fun invoke(): Job {
        // Each call starts a new scope that nothing else holds, so the returned Job is the only
        // handle for joining or cancelling the registration.
        return CoroutineScope(Dispatchers.IO).launch {
            val appVersion = "3.2.0-goidc"

            sdkRegisterDataSource.set(appVersion)
        }
    }
}
