/*
 * Picks the sign-out implementation from the authentication mode held in StateManager, and builds
 * a new service on each provide() call.
 */
package com.selvoro.globoid.connect.operation.signout

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode

class SignoutServiceProvider(
    private val accountService: AccountService,
    private val stateManager: StateManager
) {

    fun provide(): SignOutService {
        // A missing mode counts as OIDC, so only a stored GLBID selects the GLBID service.
        val mode: AuthenticationMode = stateManager.get(AuthenticationMode::class.java) ?: AuthenticationMode.OIDC
        return when (mode) {
            AuthenticationMode.GLBID -> GlbIdSignOutServiceImpl(accountService, stateManager = stateManager)
            else -> SignOutServiceImpl(accountService, stateManager = stateManager)
        }
    }
}
