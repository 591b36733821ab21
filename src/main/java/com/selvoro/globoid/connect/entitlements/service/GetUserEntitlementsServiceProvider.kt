/*
 * Each provide call builds a new GetUserEntitlementsServiceImpl with the provider's account
 * service and the default settings.
 */
package com.selvoro.globoid.connect.entitlements.service

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider

internal class GetUserEntitlementsServiceProvider(
    private val accountServiceProvider: AccountServiceProvider
) {
    fun provide(): GetUserEntitlementsService = GetUserEntitlementsServiceImpl(
        accountService = accountServiceProvider.provide()
    )
}
