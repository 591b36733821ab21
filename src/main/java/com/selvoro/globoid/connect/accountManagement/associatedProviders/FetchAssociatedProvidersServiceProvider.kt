/*
 * Each provide call builds a new FetchAssociatedProvidersServiceImpl over a new account service
 * from accountServiceProvider, so callers share no instance.
 */
package com.selvoro.globoid.connect.accountManagement.associatedProviders

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class FetchAssociatedProvidersServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): FetchAssociatedProvidersService {
        return FetchAssociatedProvidersServiceImpl(accountService = accountServiceProvider.provide())
    }
}
