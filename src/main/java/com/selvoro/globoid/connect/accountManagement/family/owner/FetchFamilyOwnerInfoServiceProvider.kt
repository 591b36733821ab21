/*
 * Module-internal factory giving a new FetchFamilyOwnerInfoServiceImpl, over a new account service
 * from accountServiceProvider, on every provide call.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class FetchFamilyOwnerInfoServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): FetchFamilyOwnerInfoService {
        return FetchFamilyOwnerInfoServiceImpl(accountService = accountServiceProvider.provide())
    }
}
