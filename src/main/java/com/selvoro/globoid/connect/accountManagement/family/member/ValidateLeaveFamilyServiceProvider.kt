/*
 * Creates a new ValidateLeaveFamilyServiceImpl on every provide call, using default settings and
 * an account service from the given provider.
 */
package com.selvoro.globoid.connect.accountManagement.family.member

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

class ValidateLeaveFamilyServiceProvider(
    private val accountServiceProvider: AccountServiceProvider
) {

    fun provide(): ValidateLeaveFamilyService {
        return  ValidateLeaveFamilyServiceImpl(
            accountService = accountServiceProvider.provide()
        )
    }
}
