/*
 * Creates a new FetchFamilyMembershipStatusServiceImpl on every provide() call, using the default
 * global settings and the AccountService that accountServiceProvider returns at that moment.
 */
package com.selvoro.globoid.connect.accountManagement.family.status

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class FetchFamilyMembershipStatusServiceProvider(
    private val accountServiceProvider: AccountServiceProvider
) {

    fun provide(): FetchFamilyMembershipStatusService {
        return FetchFamilyMembershipStatusServiceImpl(
            accountService = accountServiceProvider.provide()
        )
    }

}
