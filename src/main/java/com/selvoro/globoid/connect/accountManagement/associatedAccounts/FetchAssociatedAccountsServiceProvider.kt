/*
 * Creates a new FetchAssociatedAccountsServiceImpl per provide call, wired to a new account
 * service that accountServiceProvider builds.
 */
package com.selvoro.globoid.connect.accountManagement.associatedAccounts

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class FetchAssociatedAccountsServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): FetchAssociatedAccountsService {
        return FetchAssociatedAccountsServiceImpl(accountService = accountServiceProvider.provide())
    }
}
