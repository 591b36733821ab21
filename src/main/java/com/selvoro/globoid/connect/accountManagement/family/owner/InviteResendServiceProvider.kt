/*
 * Each provide call builds a new InviteResendServiceImpl over a new account service from
 * accountServiceProvider.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class InviteResendServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): InviteResendService {
        return InviteResendServiceImpl(accountService = accountServiceProvider.provide())
    }
}
