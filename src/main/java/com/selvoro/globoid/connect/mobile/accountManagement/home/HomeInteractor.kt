/*
 * Adapts the fetch service to the interactor contract, passing its result and any exception
 * straight back to the presenter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.home

import com.selvoro.globoid.connect.accountManagement.accountInfo.FetchAccountInfoService
import com.selvoro.globoid.connect.accountManagement.accountInfo.response.AccountInfo

internal class HomeInteractor(
    private val fetchFetchAccountInfoService: FetchAccountInfoService
) : HomeContracts.Interactor {

    override suspend fun performFetchAccountInfo(): AccountInfo {
        return fetchFetchAccountInfoService.execute()
    }
}
