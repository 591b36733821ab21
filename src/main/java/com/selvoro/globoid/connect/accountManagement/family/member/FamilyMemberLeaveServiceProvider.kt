/*
 * Builds a FamilyMemberLeaveServiceImpl on a new account service from accountServiceProvider;
 * every provide call returns a fresh pair.
 */
package com.selvoro.globoid.connect.accountManagement.family.member

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class FamilyMemberLeaveServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): FamilyMemberLeaveService {
        return FamilyMemberLeaveServiceImpl(accountService = accountServiceProvider.provide())
    }
}
