/*
 * Each provide call builds a new RevalidateKidServiceImpl using the global settings and the
 * account service returned by accountServiceProvider.
 */
package com.selvoro.globoid.connect.kids.authkidservice

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class RevalidateKidServiceProvider(private val accountServiceProvider: AccountServiceProvider) {
    fun provide(): RevalidateKidService {
        return RevalidateKidServiceImpl(accountService = accountServiceProvider.provide())
    }
}
