package com.selvoro.globoid.connect.operation.multiauthorize

import com.selvoro.globoid.connect.account.storage.AccountService

/**
 * Builds a MultiAuthorizeServiceImpl with the given account service and the default settings, and
 * each provide() call returns a new instance.
 */
internal class MultiAuthorizeServiceProvider(private val accountService: AccountService) {
    fun provide(): MultiAuthorizeService {
        return MultiAuthorizeServiceImpl(accountService = accountService)
    }
}
