/*
 * Creates a new DeleteKidServiceImpl on each provide call, using the provider's account service
 * and default global settings.
 */
package com.selvoro.globoid.connect.kids.deletekidservice

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class DeleteKidServiceProvider(
    private val accountServiceProvider: AccountServiceProvider
) {

    fun provide(): DeleteKidService {
        return DeleteKidServiceImpl(
            accountService = accountServiceProvider.provide()
        )
    }
}
