/*
 * Creates a new ListKidsServiceImpl on each provide call, taking its account service from the
 * given provider.
 */
package com.selvoro.globoid.connect.kids.listkidsservice

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class ListKidsServiceProvider(
    private val accountServiceProvider: AccountServiceProvider
) {

    fun provide(): ListKidsService {
        return ListKidsServiceImpl(
            accountService = accountServiceProvider.provide()
        )
    }
}
