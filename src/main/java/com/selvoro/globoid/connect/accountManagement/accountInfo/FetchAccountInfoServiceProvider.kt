/*
 * Builds a FetchAccountInfoServiceImpl on a new account service from accountServiceProvider; each
 * provide call creates fresh instances of both.
 */
package com.selvoro.globoid.connect.accountManagement.accountInfo

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class FetchAccountInfoServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): FetchAccountInfoService {
        return FetchAccountInfoServiceImpl(accountService = accountServiceProvider.provide())
    }
}
