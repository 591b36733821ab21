/*
 * Builds a new AuthorizeServiceImpl on each provide call, all sharing one account service.
 */
package com.selvoro.globoid.connect.operation.authorize

import com.selvoro.globoid.connect.account.storage.AccountService

internal class AuthorizeServiceProvider(private val accountService: AccountService) {
    fun provide(): AuthorizeService = AuthorizeServiceImpl(accountService = accountService)
}
