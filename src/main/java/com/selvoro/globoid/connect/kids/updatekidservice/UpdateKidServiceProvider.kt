/*
 * Creates an UpdateKidServiceImpl with default settings and an AccountService taken from the given
 * provider on each call.
 */
package com.selvoro.globoid.connect.kids.updatekidservice

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class UpdateKidServiceProvider(private val accountServiceProvider: AccountServiceProvider) {
    fun provide(): UpdateKidService =
        UpdateKidServiceImpl(accountService = accountServiceProvider.provide())
}
