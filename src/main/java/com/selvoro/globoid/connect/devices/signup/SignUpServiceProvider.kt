/*
 * Picks the sign-up implementation from the authentication mode held in the state manager,
 * building a new service on each provide call with an account service from the provider.
 */
package com.selvoro.globoid.connect.devices.signup

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode

class SignUpServiceProvider(
    private val stateManager: StateManager,
    private val accountServiceProvider: AccountServiceProvider
) {
    fun provide(): SignUpService =
        when (stateManager[AuthenticationMode::class.java] ?: AuthenticationMode.OIDC) {
            AuthenticationMode.GLBID -> GlbidSignUpServiceImpl(
                accountService = accountServiceProvider.provide()
            )
            else -> SignUpServiceImpl(
                accountService = accountServiceProvider.provide()
            )
        }
}
