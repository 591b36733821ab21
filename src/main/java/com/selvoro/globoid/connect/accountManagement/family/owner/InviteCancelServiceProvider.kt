/*
 * Each provide call builds a new InviteCancelServiceImpl over a new account service from
 * accountServiceProvider.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class InviteCancelServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): InviteCancelService {
        return InviteCancelServiceImpl(accountService = accountServiceProvider.provide())
    }
}
