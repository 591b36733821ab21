package com.selvoro.globoid.connect.oauth.openid.appauth

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.serialization.jwt.JwtHelper
import com.selvoro.globoid.connect.oauth.openid.appauth.token.ExternalUserAgentTokenResponse
import net.openid.appauth.AuthorizationException
import unnamed.AuthStateBase

/**
 * Interface/contract for managing and performing operations with authorization state in the external user agent flow.
 * It handles the state of the authorization process and provides methods for performing actions with fresh tokens.
 */
interface ExternalUserAgentAuthState : AuthStateBase {
    /**
     * Tokens built from the current state, or null when any of them is missing.
     */
    val tokens: GloboIdConnectTokens?
        get() {
            // A null expiration time, access, ID or refresh token makes the whole result null,
            // never a partial set of tokens.
            return accessTokenExpirationTime?.let { expiresInTimestamp ->
                val accessToken = this.accessToken ?: return null
                val idToken = this.idToken ?: return null
                val refreshToken = this.refreshToken ?: return null
                // Claims come from the access token's payload, not the ID token. Absent claims
                // leave globoId, eligibleForResource and issuer null.
                val payload = JwtHelper.decode(accessToken)
                // The token type is always "Bearer". eligible_for_resource is true only for the
                // text "true" in any letter case; any other present value gives false.
                return GloboIdConnectTokens(
                    idToken = idToken,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    accessTokenExpirationTime = expiresInTimestamp,
                    glbId = payload["glbid"]?.toString(),
                    _accessType = "Bearer",
                    eligibleForResource = payload["eligible_for_resource"]?.toString()?.toBoolean(),
                    _issuer = payload["iss"]?.toString()
                )
            }
        }

    fun forceTokenRefresh()
    val accessToken: String?
    val accessTokenExpirationTime: Long?
    val authorizationException: ExternalUserAgentAuthorizationException?
    val authorizationResponse: ExternalUserAgentAuthorizationResponse?
    override val className: String
    val idToken: String?
    val refreshToken: String?
    fun performActionWithFreshTokens(
        authorizationService: ExternalUserAgentAuthorizationService,
        refreshTokenAdditionalParams: Map<String, String>,
        callback: (Result<ExternalUserAgentPerformActionResult>) -> Unit
    )

    /**
     * Updates the auth state with a new `AuthorizationResponse`.
     * The `AuthorizationResponse` can contain an error or a valid response.
     *
     * @param response The `AuthorizationResponse` to use for updating the auth state.
     * @param exception An optional `AuthorizationException` that might have occurred during the authorization process.
     */
    fun update(
        response: ExternalUserAgentAuthorizationResponse?,
        exception: AuthorizationException?
    )

    /**
     * Updates the auth state with a new `TokenResponse`.
     * The `TokenResponse` can contain an error or a valid response.
     *
     * @param tokenResponse The `TokenResponse` to use for updating the auth state.
     * @param exception An optional `ExternalUserAgentAuthorizationException` that might have occurred during the token exchange process.
     */
    fun update(
        tokenResponse: ExternalUserAgentTokenResponse?,
        exception: ExternalUserAgentAuthorizationException?
    )
}
