/*
 * Module-internal factory: each provide call wraps a new account service from
 * accountServiceProvider in a new FetchFamilyMemberInfoServiceImpl.
 */
package com.selvoro.globoid.connect.accountManagement.family.member

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class FetchFamilyMemberInfoServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): FetchFamilyMemberInfoService {
        return FetchFamilyMemberInfoServiceImpl(accountService = accountServiceProvider.provide())
    }
}
