/*
 * Creates DeviceActivationServiceImpl with its default settings and HTTP client. It reads the
 * authentication mode from the state manager and falls back to OIDC when none is stored, so the
 * implementation never receives null.
 */
package com.selvoro.globoid.connect.devices.deviceactivation

import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode

class DeviceActivationServiceProvider {
    fun provide(
        stateManager: StateManager,
        sendEvent: SendEventUseCase
    ): DeviceActivationService {
        return DeviceActivationServiceImpl(
            authenticationMode = stateManager.get(AuthenticationMode::class.java) ?: AuthenticationMode.OIDC,
            sendEvent = sendEvent
        )

    }

}
