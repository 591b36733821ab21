/*
 * Hands out a new DeleteAllSessionsServiceImpl on each provide() call, using the default global
 * settings and the AccountService from accountServiceProvider.
 */
package com.selvoro.globoid.connect.accountManagement.sessions

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class DeleteAllSessionsServiceProvider(
    private val accountServiceProvider: AccountServiceProvider
) {

    fun provide(): DeleteAllSessionsService {
        return DeleteAllSessionsServiceImpl(
            accountService = accountServiceProvider.provide()
        )
    }

}
