/*
 * Chooses the password sign-in implementation from the authentication mode held in the state
 * manager, building a new service on each provide call.
 */
package com.selvoro.globoid.connect.devices.signinpassword

import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode

internal class SignInPasswordServiceProvider(
    private val stateManager: StateManager,
    private val sendEvent: SendEventUseCase,
) {

    fun provide(): SignInPasswordService {
        // A missing mode falls back to OIDC, which, like any mode other than GLBID, selects
        // SignInPasswordServiceImpl.
        val authenticationMode = stateManager.get(AuthenticationMode::class.java) ?: AuthenticationMode.OIDC

        return when (authenticationMode) {
            AuthenticationMode.GLBID -> GlbIdSignInPasswordServiceImpl(sendEvent = sendEvent)
            else -> SignInPasswordServiceImpl(sendEvent = sendEvent)
        }
    }
}
