/*
 * Builds a DeviceActivationCodeService set up with the authentication mode stored in the
 * StateManager.
 */
package com.selvoro.globoid.connect.devices.deviceactivationcode

import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode

internal class DeviceActivationCodeServiceProvider {

    fun provide(stateManager: StateManager): DeviceActivationCodeService {
        // Falls back to OIDC when no AuthenticationMode has been stored.
        val authenticationMode =
            stateManager.get(AuthenticationMode::class.java) ?: AuthenticationMode.OIDC
        return DeviceActivationCodeServiceImpl(authenticationMode = authenticationMode)
    }
}
