/*
 * Each provide call builds a new MemberRemovalServiceImpl over a new account service from
 * accountServiceProvider.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class MemberRemovalServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): MemberRemovalService {
        return MemberRemovalServiceImpl(accountService = accountServiceProvider.provide())
    }
}
