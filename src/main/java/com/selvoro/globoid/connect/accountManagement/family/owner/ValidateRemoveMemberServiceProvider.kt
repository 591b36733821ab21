/*
 * Module-internal factory: every provide call returns a new ValidateRemoveMemberServiceImpl over a
 * new account service from accountServiceProvider.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class ValidateRemoveMemberServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): ValidateRemoveMemberService {
        return ValidateRemoveMemberServiceImpl(accountService = accountServiceProvider.provide())
    }
}
