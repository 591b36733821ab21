/*
 * Exchanges the authorization response held in an auth state for tokens and reports the outcome
 * through a Result callback. When a response exists, the token reply updates the state, which is
 * saved and then reported as tokens, an OAuth error or an invalid-state failure. When there is no
 * response, any stored authorization exception is reported; otherwise the flow counts as
 * cancelled.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.externaluseragentauth.session.error.AuthorizationFlowCanceledException
import com.selvoro.globoid.connect.oauth.OAuthError
import com.selvoro.globoid.connect.oauth.exception.InvalidAuthStateException
import com.selvoro.globoid.connect.oauth.openid.appauth.ExternalUserAgentAuthState
import com.selvoro.globoid.connect.oauth.openid.appauth.ExternalUserAgentAuthorizationService

internal class AuthenticateTokenService(
    private val authorizationService: ExternalUserAgentAuthorizationService,
    private val stateManager: StateManager
) {

    fun performTokenRequest(
        authState: ExternalUserAgentAuthState,
        callback: (tokenResult: Result<GloboIdConnectTokens>) -> Unit
    ) {
        authState.authorizationResponse?.let { authorizationResponse ->
            authorizationService.performTokenRequest(
                authorizationResponse.createTokenExchangeRequest()
            ) { tokenResponse, error ->
                authState.update(
                    tokenResponse = tokenResponse,
                    exception = error
                )

                // The state is saved under the state class's simple name after every token reply,
                // success or failure, before the callback runs.
                stateManager.put(ExternalUserAgentAuthState::class.java.simpleName, authState)

                // Tokens take priority: if the updated state holds tokens, success is reported
                // even when an error was also returned.
                authState.tokens?.let { tokens ->
                    callback.invoke(Result.success(tokens))
                } ?: error?.let {
                    callback.invoke(Result.failure(OAuthError.handling(error.error)))
                } ?: callback.invoke(Result.failure(InvalidAuthStateException()))
            }
        } ?: authState.authorizationException?.let { exception ->
            callback.invoke(Result.failure(OAuthError.handling(exception.error)))
        } ?: callback.invoke(Result.failure(AuthorizationFlowCanceledException()))
    }
}
