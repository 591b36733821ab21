package com.selvoro.globoid.connect.oauth.openid.appauth

import com.selvoro.globoid.connect.oauth.openid.appauth.token.ExternalUserAgentTokenRequest
import net.openid.appauth.AuthorizationResponse

/**
 * Represents the response of an authorization request in the OpenID Connect (OIDC) flow.
 * It encapsulates the [AuthorizationResponse] and provides utility methods for handling tokens.
 *
 * @property authorizationResponse The original [AuthorizationResponse] from the AppAuth library.
 */
class ExternalUserAgentAuthorizationResponse internal constructor(
    internal val authorizationResponse: AuthorizationResponse
) {
    /**
     * Creates a token exchange request for obtaining the access token from the authorization code.
     *
     * @return The created [ExternalUserAgentTokenRequest].
     */
    fun createTokenExchangeRequest(): ExternalUserAgentTokenRequest {
        // Uses AppAuth's default exchange request, built from this response and its original
        // request, with no additional parameters.
        return authorizationResponse.createTokenExchangeRequest().let {
            ExternalUserAgentTokenRequest(it)
        }
    }
}
