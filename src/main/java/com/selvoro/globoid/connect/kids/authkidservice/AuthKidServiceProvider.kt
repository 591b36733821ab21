/*
 * Each provide call builds a new AuthKidServiceImpl from the global settings and the account
 * service returned by accountServiceProvider.
 */
package com.selvoro.globoid.connect.kids.authkidservice

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class AuthKidServiceProvider(private val accountServiceProvider: AccountServiceProvider) {
    fun provide(): AuthKidService {
        return AuthKidServiceImpl(accountService = accountServiceProvider.provide())
    }
}
