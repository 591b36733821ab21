/*
 * Each provide call builds a new SendFamilyInviteServiceImpl wired to a new account service made
 * by accountServiceProvider.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class SendFamilyInviteServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): SendFamilyInviteService {
        return SendFamilyInviteServiceImpl(accountService = accountServiceProvider.provide())
    }
}
