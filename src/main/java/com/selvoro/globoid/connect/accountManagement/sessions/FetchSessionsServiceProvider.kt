/*
 * Builds a new FetchSessionsServiceImpl on each provide() call, using the default global settings
 * and the AccountService from accountServiceProvider.
 */
package com.selvoro.globoid.connect.accountManagement.sessions

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class FetchSessionsServiceProvider(
    private val accountServiceProvider: AccountServiceProvider
) {

    fun provide(): FetchSessionsService {
        return FetchSessionsServiceImpl(
            accountService = accountServiceProvider.provide()
        )
    }

}
