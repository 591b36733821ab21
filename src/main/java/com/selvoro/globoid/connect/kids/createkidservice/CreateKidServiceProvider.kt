/*
 * Each provide call builds a new CreateKidServiceImpl with the provider's account service and the
 * default global settings.
 */
package com.selvoro.globoid.connect.kids.createkidservice

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class CreateKidServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): CreateKidService {
        return CreateKidServiceImpl(
            accountService = accountServiceProvider.provide()
        )
    }
}
