/*
 * Creates a new ChangePasswordServiceImpl on each provide call, using the supplied account service
 * and the default global settings.
 */
package com.selvoro.globoid.connect.accountManagement.changePassword

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class ChangePasswordServiceProvider(private val accountServiceProvider: AccountServiceProvider) {

    fun provide(): ChangePasswordService {
        return ChangePasswordServiceImpl(accountService = accountServiceProvider.provide())
    }
}
