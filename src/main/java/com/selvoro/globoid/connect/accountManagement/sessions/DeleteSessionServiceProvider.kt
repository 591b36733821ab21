/*
 * Builds a new DeleteSessionServiceImpl on each provide() call from the default global settings
 * and the AccountService that accountServiceProvider returns.
 */
package com.selvoro.globoid.connect.accountManagement.sessions

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class DeleteSessionServiceProvider(
    private val accountServiceProvider: AccountServiceProvider
) {

    fun provide(): DeleteSessionService {
        return DeleteSessionServiceImpl(
            accountService = accountServiceProvider.provide()
        )
    }

}
