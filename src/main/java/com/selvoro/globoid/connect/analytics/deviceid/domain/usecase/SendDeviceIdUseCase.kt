/*
 * Sends this device's id to a remote data source. The id comes from GetDeviceIdUseCase, so it is
 * either the stored one or a newly generated and saved one, and it is then handed to the remote
 * source's set.
 */
package com.selvoro.globoid.connect.analytics.deviceid.domain.usecase

import android.content.Context

import com.selvoro.globoid.connect.account.domain.usecase.GetGloboIdUseCase
import com.selvoro.globoid.connect.account.storage.AccountManagerRepositoryImpl
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.account.storage.AccountServiceImpl
import com.selvoro.globoid.connect.analytics.deviceid.data.datasource.UserProductDeviceRemoteDataSource
import com.selvoro.globoid.connect.analytics.deviceid.data.datasource.UserProductDeviceServiceDataSource
import com.selvoro.globoid.connect.analytics.deviceid.data.service.UserProductDeviceService
import com.selvoro.globoid.connect.core.networking.di.HttpClientProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendDeviceIdUseCase(
    context: Context,
    private val getDeviceIdUseCase: GetDeviceIdUseCase = GetDeviceIdUseCase(context),
    accountService: AccountService = AccountServiceImpl(
        context,
        AccountManagerRepositoryImpl()
    ),
    private val userProductDeviceDataSource: UserProductDeviceRemoteDataSource = UserProductDeviceServiceDataSource(
        UserProductDeviceService(HttpClientProvider.provideHttpClient()),
        GetGloboIdUseCase(accountService)
    )
) {
    /**
     * Each call makes its own scope on Dispatchers.Default that nothing else holds, so the
     * returned Job is the only handle for waiting on or cancelling the send.
     */
    operator fun invoke(): Job = CoroutineScope(Dispatchers.Default).launch {
        val deviceId = getDeviceIdUseCase()
        userProductDeviceDataSource.set(deviceId)
    }
}
