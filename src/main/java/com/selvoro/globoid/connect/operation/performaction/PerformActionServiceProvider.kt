/*
 * Picks the perform-action implementation from the authentication mode kept in the state manager,
 * and treats a missing mode as OIDC. GLBID gets the GlbId implementation, and every other mode
 * gets the OAuth refresh implementation with its default HTTP service and settings.
 */
package com.selvoro.globoid.connect.operation.performaction

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode
import com.selvoro.globoid.connect.operation.userinfo.UserInfoService
import com.selvoro.globoid.connect.tracking.domain.usecase.TrackUseCase

internal class PerformActionServiceProvider constructor(
    private val stateManager: StateManager,
    private val accountService: AccountService,
    private val userInfoService: UserInfoService,
    private val sendEvent: SendEventUseCase,
    private val track: TrackUseCase,
) {

    /**
     * Each call builds a new service, but the OAuth implementation still shares its
     * pending-callback list through its companion object.
     */
    fun provide(): PerformActionService = when (stateManager.get(AuthenticationMode::class.java) ?: AuthenticationMode.OIDC) {
        AuthenticationMode.GLBID -> GlbIdPerformActionServiceImpl(accountService, userInfoService, stateManager, sendEvent)
        else -> PerformActionServiceImpl(accountService = accountService, sendEvent = sendEvent, track = track)
    }
}
